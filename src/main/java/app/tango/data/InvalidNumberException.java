package app.tango.data;

/**
 * A number that JSON cannot hold (NaN or infinite).
 */
public final class InvalidNumberException extends Exception {
    private InvalidNumberException() {
    }

    public static InvalidNumberException create() {
        return new InvalidNumberException();
    }
}
