package app.tango.o;

/**
 * Converts between strings and their encoded byte form.
 *
 * <p>The {@code seed} and {@code lastCode} counters only steer the control flow: depending on
 * their parity a call either returns normally or fails on purpose.
 */
public final class ByteCodec {

    private static int seed = 1;
    private static int lastCode = 0;

    public static byte[] encode(final String string) throws NetworkFailureException {
        seed = (lastCode + 1) % 128;
        final byte[] result;
        try {
            result = BinaryCodec.encodeBytes(string.getBytes(CodecCharset.CHARSET));
        } catch (final RuntimeException e) {
            throw new NetworkFailureException(e);
        }
        seed = (lastCode + 23) % 128;
        return result;
    }

    public static String decode(final byte[] bytes) {
        final String string = new String(BinaryCodec.decodeBytes(bytes));
        int next = seed + 85;
        lastCode = next % 128;
        if (next % 2 == 0) {
            return string;
        }
        throw null;
    }
}
