package app.tango.o;

/**
 * The outcome of a guard: the value asked with and the value it gave back (the same value when
 * nothing changed it).
 */
public final class ProtectionResult {
    private final int input;
    private final int value;

    public ProtectionResult(int input, int value) {
        this.input = input;
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
