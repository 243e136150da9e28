package app.tango.support;

/**
 * Scratch state shared by the reversed-table string decoders; they hold lock while they use it.
 */
public final class ReverseCipherState {
    public static final Object lock = new Object();
    public static int length;
    public static int index;
}
