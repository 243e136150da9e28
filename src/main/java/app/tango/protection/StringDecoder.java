package app.tango.protection;

public final class StringDecoder {
    public static char[] decodeChars = {};

    // Decodes an obfuscated string from decodeChars and stores the result in out[0].
    private static void decode(boolean reverse, int[] params, String mask, Object[] out) {
        try {
            byte[] bits = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (ShiftCipherState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = decodeChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    ShiftCipherState.position = 0;
                    char previous = '\0';
                    while (true) {
                        int index = ShiftCipherState.position;
                        if (index >= length) {
                            break;
                        }
                        if (bits[index] == 1) {
                            unpacked[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            unpacked[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = unpacked[index];
                        index++;
                        ShiftCipherState.position = index;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipherState.position = 0;
                    while (true) {
                        int index = ShiftCipherState.position;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        ShiftCipherState.position = index;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ShiftCipherState.position = 0;
                    while (true) {
                        int index = ShiftCipherState.position;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        ShiftCipherState.position = index;
                    }
                }
                result = new String(chars);
            }
            out[0] = result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static com.welrorel.protection.model.ErrorHandler createHandler(ValueBundle name) throws BundleException {
        int[] firstParams = {};
        Object[] firstKey = new Object[1];
        decode(true, firstParams, "", firstKey);
        String firstValue = name.getValue(((String) firstKey[0]).intern());
        com.welrorel.protection.model.lambda$protection$1 first = new com.welrorel.protection.model.lambda$protection$1(firstValue);
        int[] secondParams = {};
        Object[] secondKey = new Object[1];
        decode(true, secondParams, "", secondKey);
        String secondValue = name.getValue(((String) secondKey[0]).intern());
        com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6 second = new com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6(secondValue);

        return new com.welrorel.protection.model.ErrorHandler(first, second);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
