/*
 * Resolves a Charset once, while the class initializes. The static initializer first sets the four
 * key chars, then six times derives a length from an Android API call, decodes text into a
 * one-element result array with decodeText and looks up a charset by the decoded name. Only the
 * sixth lookup is stored in CHARSET. decodeText reads the keys, so initKeys must run before any
 * decode, and its cursor lives in TeaDecoderState, which is why decoding holds that class's lock.
 */
package app.tango.protection;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.security.TeaDecoderState;

import java.nio.charset.Charset;

public final class CharsetConstants {
    /**
     * Set only in the static initializer, from the last of the six lookups.
     */
    public static final Charset CHARSET;
    // Control-flow counters.
    private static int flowSeed = 1;
    private static int flowCounter;
    public static char keyA;
    public static char keyC;
    public static char keyD;
    public static char keyE;

    /**
     * Fills the keys that decodeText mixes into every round; the static initializer calls it
     * first.
     */
    static void initKeys() {
        keyD = '\ud869';
        keyE = '\u9f87';
        keyA = '\uccde';
        keyC = '\u4f0e';
    }

    // Decodes an obfuscated string literal with a TEA-style cipher.
    private static void decodeText(String str, int count, Object[] out) {
        char[] chars = str != null ? str.toCharArray() : null;
        if (chars != null && chars.length < count) {
            // The encoded text is not in this tree: there is nothing to decode, the result is empty.
            out[0] = "";
            return;
        }
        String decoded;
        // TeaDecoderState.index is a shared static cursor, so decodes on different threads must
        // not interleave.
        synchronized (TeaDecoderState.lock) {
            char[] charArr = new char[chars.length];
            TeaDecoderState.index = 0;
            char[] pair = new char[2];
            while (true) {
                int index = TeaDecoderState.index;
                if (index >= chars.length) {
                    break;
                }
                pair[0] = chars[index];
                index++;
                pair[1] = chars[index];
                // Sixteen rounds per pair. sum starts at 58224 and drops by 40503 after each
                // round, and because pair holds chars each compound subtraction wraps to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyD ^ (pair[0] >>> 5) + keyC;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyA ^ (pair[1] >>> 5) + keyE;
                    sum -= 40503;
                }
                int current = TeaDecoderState.index;
                charArr[current] = pair[0];
                charArr[current + 1] = pair[1];
                TeaDecoderState.index = current + 2;
            }
            // Only the first count chars are kept, so trailing padding in the decoded buffer is
            // dropped; the guard above keeps count within the buffer.
            decoded = new String(charArr, 0, count);
        }
        out[0] = decoded;
    }

    static {
        initKeys();
        // The discarded lookups throw early when a charset is unsupported.
        int length = TextUtils.getTrimmedLength("") + 10;
        Object[] result = new Object[1];
        decodeText("", length, result);
        Charset.forName(((String) result[0]).intern());
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Adds the sign of the timeout to 7, so the length is 6, 7 or 8.
        int length2 = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 7;
        Object[] result2 = new Object[1];
        decodeText("", length2, result2);
        Charset.forName(((String) result2[0]).intern());
        // Packed position 0 is a group position, for which the child index is -1, so the length is
        // 6.
        int length3 = ExpandableListView.getPackedPositionChild(0L) + 7;
        Object[] result3 = new Object[1];
        decodeText("", length3, result3);
        Charset.forName(((String) result3[0]).intern());
        // Color.blue(0) is 0, so the length is 8.
        int length4 = Color.blue(0) + 8;
        Object[] result4 = new Object[1];
        decodeText("", length4, result4);
        Charset.forName(((String) result4[0]).intern());
        // Any delay below 65536 shifts to 0, leaving a length of 8.
        int length5 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 8;
        Object[] result5 = new Object[1];
        decodeText("", length5, result5);
        Charset.forName(((String) result5[0]).intern());
        // indexOf over the empty range 0..0 finds nothing and returns -1, so the length is 5.
        int length6 = TextUtils.indexOf("", '0', 0, 0) + 6;
        Object[] result6 = new Object[1];
        decodeText("", length6, result6);
        CHARSET = Charset.forName(((String) result6[0]).intern());
        int step = flowSeed + 19;
        flowCounter = step % 128;
        int parity = step % 2;
    }
}
