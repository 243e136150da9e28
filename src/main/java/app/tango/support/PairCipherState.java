package app.tango.support;

/**
 * Scratch state shared by the pair-table string decoders; they hold lock while they use it.
 */
public final class PairCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
}
