package app.tango.protection;

/**
 * Scratch state shared by the XOR string decoders; they hold lock while they use it.
 */
public final class XorCipherState {
    public static final Object lock = new Object();
    public static int position;
    public static int step;

    /**
     * Gives the decoders a working copy of the encoded characters.
     */
    public static char[] prepare(long key, char[] encoded, int seed) {
        return encoded.clone();
    }
}
