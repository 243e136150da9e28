/*
 * Produces a String by reading encoded input back to front, looking each code up in cipherTable
 * shifted by op and subtracting decodeShift. The input is the ISO-8859-1 bytes of raw when
 * decodeLegacy is set, the chars of hexS when useChars is set, and the int array seed otherwise.
 * initDecoder fixes these flags in the static initializer, which also loads a native library and
 * updates the slot counters.
 */
package app.tango.security;

import app.tango.support.ReverseCipherState;

import java.io.UnsupportedEncodingException;

class TableStringDecoder {
    private static int decodeShift;
    private static boolean decodeLegacy;
    private static boolean useChars;
    private static char[] cipherTable;
    private static int writeSlot = 1;
    public static boolean enabled;
    private static int readSlot;

    // Maps each code, read back to front, through the table and subtracts the shift
    private static void decode(
        int op, String hexS, int[] seed, String raw, Object[] result) throws UnsupportedEncodingException {
        // ISO-8859-1 gives one byte per char, but Java bytes are signed, so a char such as 0xE9
        // becomes -23 before op is added.
        byte[] rawBytes = raw != null ? raw.getBytes("ISO-8859-1") : null;
        char[] hexChars = hexS != null ? hexS.toCharArray() : null;
        // ReverseCipherState's index and length are shared statics, so every decode runs under its
        // lock.
        synchronized (ReverseCipherState.lock) {
            char[] tbl = cipherTable;
            int ofs = decodeShift;
            String readResult;
            if (decodeLegacy) {
                char[] buf = new char[ReverseCipherState.length = rawBytes.length];
                ReverseCipherState.index = 0;
                while (ReverseCipherState.index < ReverseCipherState.length) {
                    int pos = ReverseCipherState.index;
                    int len = ReverseCipherState.length;
                    // Output is reversed: with length 3, position 0 reads rawBytes[2]; this branch
                    // adds op, the other two subtract it.
                    buf[pos] = (char) (tbl[rawBytes[len - 1 - pos] + op] - ofs);
                    ReverseCipherState.index = pos + 1;
                }
                readResult = new String(buf);
            } else if (useChars) {
                char[] buf = new char[ReverseCipherState.length = hexChars.length];
                ReverseCipherState.index = 0;
                while (ReverseCipherState.index < ReverseCipherState.length) {
                    int pos = ReverseCipherState.index;
                    int len = ReverseCipherState.length;
                    char hexVal = hexChars[len - 1 - pos];
                    buf[pos] = (char) (tbl[hexVal - op] - ofs);
                    ReverseCipherState.index = pos + 1;
                }
                readResult = new String(buf);
            } else {
                char[] buf = new char[ReverseCipherState.length = seed.length];
                ReverseCipherState.index = 0;
                while (ReverseCipherState.index < ReverseCipherState.length) {
                    int pos = ReverseCipherState.index;
                    int len = ReverseCipherState.length;
                    int num = seed[len - 1 - pos];
                    buf[pos] = (char) (tbl[num - op] - ofs);
                    ReverseCipherState.index = pos + 1;
                }
                readResult = new String(buf);
            }
            result[0] = readResult;
        }
    }

    static {
        // initDecoder runs before the library load; an error thrown by loadLibrary aborts class
        // initialization.
        initDecoder();
        System.loadLibrary("");
        // Starting from writeSlot 1, readSlot becomes 16.
        int n3 = writeSlot + 15;
        readSlot = n3 % 128;
    }

    /**
     * decodeLegacy is tested before useChars, so with both set to true decode always takes the
     * raw-bytes branch; decodeShift 13 is subtracted from every table char.
     */
    static void initDecoder() {
        cipherTable = new char[]{};
        useChars = true;
        decodeLegacy = true;
        decodeShift = 13;
    }
}
