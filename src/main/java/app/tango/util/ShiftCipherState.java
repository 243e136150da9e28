package app.tango.util;

/**
 * Scratch state shared by the shift-and-rotate string decoders; they hold lock while they use it.
 */
public final class ShiftCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int shift;
}
