package app.tango.security;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.welrorel.protection.functional.internalFailureToken;

public final class ModelParser {

    private static int writeSlot = 0;
    private static int readSlot = 1;

    public static char cipherKeyA = '\ua73c';
    public static char cipherKeyC = '\u812d';
    public static char cipherKeyD = '\u8f22';
    public static char cipherKeyE = '\u9997';

    // Decodes pairs of chars with 16 rounds of a TEA-like cipher
    private static void decodeString(String seed, int length, Object[] result) {
        char[] source = seed != null ? seed.toCharArray() : null;
        synchronized (TeaDecoderState.lock) {
            char[] decoded = new char[source.length];
            TeaDecoderState.index = 0;
            char[] tmp = new char[2];
            while (TeaDecoderState.index < source.length) {
                tmp[0] = source[TeaDecoderState.index];
                tmp[1] = source[TeaDecoderState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    tmp[1] = (char)(tmp[1] - (sum + tmp[0] ^ (tmp[0] << 4) + cipherKeyD ^ (tmp[0] >>> 5) + cipherKeyC));
                    tmp[0] = (char)(tmp[0] - (sum + tmp[1] ^ (tmp[1] << 4) + cipherKeyA ^ (tmp[1] >>> 5) + cipherKeyE));
                    sum -= 40503;
                }
                decoded[TeaDecoderState.index] = tmp[0];
                decoded[TeaDecoderState.index + 1] = tmp[1];
                TeaDecoderState.index += 2;
            }
            result[0] = new String(decoded, 0, length);
        }
    }

    public static com.welrorel.protection.model.access$100 parse(DataObject data) throws DataException {
        int n2 = writeSlot + 115;
        readSlot = n2 % 128;
        int n = 16 - TextUtils.indexOf("", '0', 0);
        Object[] result = new Object[1];
        decodeString("", n, result);
        internalFailureToken token;
        if (data.has(((String) result[0]).intern())) {
            n = 17 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] temp23 = new Object[1];
            decodeString("", n, temp23);
            String string = data.getString(((String) temp23[0]).intern());
            token = internalFailureToken.Protection(new com.welrorel.protection.model.handleToken(string));
        } else {
            token = internalFailureToken.Protection();
        }
        n = 5 - KeyEvent.keyCodeFromString("");
        Object[] result2 = new Object[1];
        decodeString("", n, result2);
        String name = data.getString(((String) result2[0]).intern());
        n = (ViewConfiguration.getEdgeSlop() >> 16) + 10;
        Object[] result3 = new Object[1];
        decodeString("", n, result3);
        int i = data.getInt(((String) result3[0]).intern());
        com.welrorel.protection.model.access$100 model = new com.welrorel.protection.model.access$100(name, i, token);
        int n4 = readSlot + 79;
        writeSlot = n4 % 128;
        return model;
    }
}
