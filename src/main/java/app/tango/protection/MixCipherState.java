package app.tango.protection;

/**
 * Scratch state shared by the mixing string decoders; they hold lock while they use it.
 */
public final class MixCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
}
