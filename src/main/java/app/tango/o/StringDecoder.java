package app.tango.o;

import app.tango.protection.Encoding;

import java.nio.charset.Charset;

/**
 * Builds strings from raw bytes using the default charset.
 *
 * <p>The {@code seed} and {@code lastCode} counters only steer the control flow: depending on
 * their parity a call either returns normally or fails on purpose.
 */
public final class StringDecoder {

    private static int lastCode = 1;
    private static int seed;

    private static String decodeWith(final byte[] src, final Charset charset) {
        lastCode = (seed + 23) % 128;
        if (src != null) {
            String str = new String(src, charset);
            int next = seed + 39;
            lastCode = next % 128;
            if (next % 2 != 0) {
                return str;
            }
            throw null;
        }
        seed = (lastCode + 45) % 128;
        int next = seed + 11;
        lastCode = next % 128;
        if (next % 2 != 0) {
            return null;
        }
        throw null;
    }

    public static String decode(final byte[] src) {
        int next = lastCode + 39;
        seed = next % 128;
        if (next % 2 == 0) {
            String str = decodeWith(src, Encoding.charset);
            int step = seed + 105;
            lastCode = step % 128;
            if (step % 2 != 0) {
                return str;
            }
            throw null;
        }
        decodeWith(src, Encoding.charset);
        throw null;
    }
}
