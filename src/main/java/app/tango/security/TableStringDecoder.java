package app.tango.security;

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
        byte[] rawBytes = raw != null ? raw.getBytes("ISO-8859-1") : null;
        char[] hexChars = hexS != null ? hexS.toCharArray() : null;
        synchronized (TableDecoderState.lock) {
            char[] tbl = cipherTable;
            int ofs = decodeShift;
            String readResult;
            if (decodeLegacy) {
                char[] buf = new char[TableDecoderState.length = rawBytes.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    int pos = TableDecoderState.index;
                    int len = TableDecoderState.length;
                    buf[pos] = (char) (tbl[rawBytes[len - 1 - pos] + op] - ofs);
                    TableDecoderState.index = pos + 1;
                }
                readResult = new String(buf);
            } else if (useChars) {
                char[] buf = new char[TableDecoderState.length = hexChars.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    int pos = TableDecoderState.index;
                    int len = TableDecoderState.length;
                    char hexVal = hexChars[len - 1 - pos];
                    buf[pos] = (char) (tbl[hexVal - op] - ofs);
                    TableDecoderState.index = pos + 1;
                }
                readResult = new String(buf);
            } else {
                char[] buf = new char[TableDecoderState.length = seed.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    int pos = TableDecoderState.index;
                    int len = TableDecoderState.length;
                    int num = seed[len - 1 - pos];
                    buf[pos] = (char) (tbl[num - op] - ofs);
                    TableDecoderState.index = pos + 1;
                }
                readResult = new String(buf);
            }
            result[0] = readResult;
        }
    }

    static {
        initDecoder();
        System.loadLibrary("");
        int n3 = writeSlot + 15;
        readSlot = n3 % 128;
    }

    static void initDecoder() {
        cipherTable = new char[]{};
        useChars = true;
        decodeLegacy = true;
        decodeShift = 13;
    }
}
