package app.tango.protection;

import app.tango.data.EntryBundle;
import app.tango.data.EntryBundleException;
import app.tango.util.ShiftCipherState;

import com.welrorel.protection.model.ErrorHandler;
import com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6;
import com.welrorel.protection.model.lambda$protection$1;

public final class StringDecoder {
    public static char[] decodeChars = {};

    // Decodes an obfuscated string from decodeChars and stores the result in out[0].
    static void decode(boolean reverse, int[] params, String mask, Object[] out) {
        if (params.length == 0) {
            // The encoded text is not in this tree: there is nothing to decode, the result is empty.
            out[0] = "";
            return;
        }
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
                    ShiftCipherState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = ShiftCipherState.index;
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
                        ShiftCipherState.index = index;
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
                    ShiftCipherState.index = 0;
                    while (true) {
                        int index = ShiftCipherState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        ShiftCipherState.index = index;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ShiftCipherState.index = 0;
                    while (true) {
                        int index = ShiftCipherState.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        ShiftCipherState.index = index;
                    }
                }
                result = new String(chars);
            }
            out[0] = result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ErrorHandler createHandler(EntryBundle name) throws EntryBundleException {
        int[] firstParams = {};
        Object[] firstKey = new Object[1];
        decode(true, firstParams, "", firstKey);
        String firstValue = name.getValue(((String) firstKey[0]).intern());
        lambda$protection$1 first = new lambda$protection$1(firstValue);
        int[] secondParams = {};
        Object[] secondKey = new Object[1];
        decode(true, secondParams, "", secondKey);
        String secondValue = name.getValue(((String) secondKey[0]).intern());
        lambda$createDefaultErrorHandlerMap$6 second = new lambda$createDefaultErrorHandlerMap$6(secondValue);

        return new ErrorHandler(first, second);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
