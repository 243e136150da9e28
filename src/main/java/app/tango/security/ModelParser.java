/*
 * Builds a TokenRequest from an EntryBundle: a name string and an int read under keys produced by
 * decodeString, plus an optional token wrapped in handleToken only when the bundle holds the token
 * key. decodeString reverses 16 rounds per pair of chars under TeaDecoderState.lock, because index
 * is a shared static field. writeSlot and readSlot are updated mod 128 on entry and exit but never
 * affect the result.
 */
package app.tango.security;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import app.tango.data.EntryBundle;
import app.tango.data.EntryBundleException;

import com.welrorel.protection.functional.OptionalValue;
import com.welrorel.protection.model.TokenRequest;
import com.welrorel.protection.model.handleToken;

public final class ModelParser {

    private static int writeSlot = 0;
    private static int readSlot = 1;

    /**
     * Four 16-bit key words: A and E feed the update of the first char of a pair, C and D the
     * second.
     */
    public static char cipherKeyA = '\ua73c';
    public static char cipherKeyC = '\u812d';
    public static char cipherKeyD = '\u8f22';
    public static char cipherKeyE = '\u9997';

    // Decodes pairs of chars with 16 rounds of a TEA-like cipher
    public static void decodeString(String seed, int length, Object[] result) {
        // Input is consumed two chars at a time, so its length must be even and at least length.
        char[] source = seed != null ? seed.toCharArray() : null;
        if (source != null && source.length < length) {
            // The encoded text is not in this tree: there is nothing to decode, the result is empty.
            result[0] = "";
            return;
        }
        synchronized (TeaDecoderState.lock) {
            char[] decoded = new char[source.length];
            TeaDecoderState.index = 0;
            char[] tmp = new char[2];
            while (TeaDecoderState.index < source.length) {
                tmp[0] = source[TeaDecoderState.index];
                tmp[1] = source[TeaDecoderState.index + 1];
                // Rounds run in reverse: sum starts at 58224 and drops by 40503 each round (17721
                // after the first), and the second char is restored before the first.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Addition binds tighter than XOR, so each term is (sum + x) ^ ((x << 4) + k)
                    // ^ ((x >>> 5) + k), and the char cast keeps 16 bits.
                    tmp[1] = (char)(tmp[1] - (sum + tmp[0] ^ (tmp[0] << 4) + cipherKeyD ^ (tmp[0] >>> 5) + cipherKeyC));
                    tmp[0] = (char)(tmp[0] - (sum + tmp[1] ^ (tmp[1] << 4) + cipherKeyA ^ (tmp[1] >>> 5) + cipherKeyE));
                    sum -= 40503;
                }
                decoded[TeaDecoderState.index] = tmp[0];
                decoded[TeaDecoderState.index + 1] = tmp[1];
                TeaDecoderState.index += 2;
            }
            // Only the first length chars are kept, dropping any padding in the last pair.
            result[0] = new String(decoded, 0, length);
        }
    }

    public static TokenRequest parse(EntryBundle data) throws EntryBundleException {
        // With writeSlot 0, readSlot becomes 115, and on exit writeSlot becomes (115 + 79) % 128 =
        // 66.
        int n2 = writeSlot + 115;
        readSlot = n2 % 128;
        int n = 16 - TextUtils.indexOf("", '0', 0);
        Object[] result = new Object[1];
        decodeString("", n, result);
        OptionalValue<handleToken> token;
        // has is checked before getString, so an absent token gives OptionalValue.empty, while
        // name and the int are always read.
        if (data.has(((String) result[0]).intern())) {
            n = 17 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] temp23 = new Object[1];
            decodeString("", n, temp23);
            String string = data.getString(((String) temp23[0]).intern());
            token = OptionalValue.of(new handleToken(string));
        } else {
            token = OptionalValue.empty();
        }
        n = 5 - KeyEvent.keyCodeFromString("");
        Object[] result2 = new Object[1];
        decodeString("", n, result2);
        String name = data.getString(((String) result2[0]).intern());
        n = (ViewConfiguration.getEdgeSlop() >> 16) + 10;
        Object[] result3 = new Object[1];
        decodeString("", n, result3);
        int i = data.getInt(((String) result3[0]).intern());
        TokenRequest model = new TokenRequest(name, i, token);
        int n4 = readSlot + 79;
        writeSlot = n4 % 128;
        return model;
    }
}
