package app.tango.internal;

/**
 * Scratch state shared by the table and XOR string decoders; they hold lock while they use it.
 */
public final class DecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static int key;
    public static int position;
    public static int count;
    public static char current;
    public static char previous;
}
