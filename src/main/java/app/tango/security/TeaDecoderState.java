package app.tango.security;

/**
 * Scratch state shared by the TEA string decoders; they hold lock while they use it.
 */
public final class TeaDecoderState {
    public static final Object lock = new Object();
    public static int index;
}
