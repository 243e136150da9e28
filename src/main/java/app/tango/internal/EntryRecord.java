/*
 * Holds an offset, a count and two string lists, and renders each list as one string: items joined
 * by a decoded separator, wrapped in a decoded prefix and suffix. Every getter and describe method
 * first advances the static counters seed and state modulo 128, so a call on any instance changes
 * what the next call sees. The parity of a counter sum decides whether a getter returns its field
 * or throws. describeEntries and describeExtras read the lists through getEntries and getExtras.
 * All literal text comes from decode, which fills out[0] while holding ReverseCipherState.lock.
 */
package app.tango.internal;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Iterator;
import java.util.List;

import app.tango.support.ReverseCipherState;

public class EntryRecord {
    /**
     * Shared by all instances together with state; each method adds a fixed amount and reduces
     * modulo 128, keeping both in 0..127.
     */
    private static int seed;
    /**
     * Lookup table for decode; an input code plus the key must land in 0..3, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] alphabet;
    private static boolean fromChars;
    /**
     * Checked before fromChars in decode, so while it is true the byte branch is taken and the
     * chars and codes arguments are ignored.
     */
    private static boolean fromBytes;
    /**
     * Subtracted from every table entry in decode to give each output char.
     */
    private static int shift;

    static {
        EntryRecord.seed = 1;
        EntryRecord.alphabet = new char[]{'A', '5', '=', '>'};
        EntryRecord.fromChars = true;
        EntryRecord.fromBytes = true;
        EntryRecord.shift = 21;
    }

    private final int count;
    private final List<String> entries;
    private final List<String> extras;
    private final int offset;
    private static int state;

    public EntryRecord(final int offset, final int count, final List<String> entries, final List<String> extras) {
        super();
        this.offset = offset;
        this.count = count;
        this.entries = entries;
        this.extras = extras;
    }

    public List<String> getExtras() {
        int step = EntryRecord.seed + 75;
        EntryRecord.state = step % 128;
        // With the initial seed of 1, step is 76 and extras is returned; an odd step reaches throw
        // null, which raises NullPointerException.
        if (step % 2 == 0) {
            return this.extras;
        }

        throw null;
    }

    public int getOffset() {
        int step = EntryRecord.seed + 57;
        EntryRecord.state = step % 128;

        // Chains the two counters: seed ends as (state + 27) % 128, so seed 1 gives state 58 and
        // then seed 85.
        int next = EntryRecord.state + 27;
        EntryRecord.seed = next % 128;

        return this.offset;
    }

    public List<String> getEntries() {
        int step = EntryRecord.seed + 63;
        EntryRecord.state = step % 128;

        List<String> result = this.entries;
        // Only this second sum decides the outcome; the first sum just resets state.
        step = EntryRecord.seed + 91;
        EntryRecord.state = step % 128;
        int flag;
        if (step % 2 != 0) {
            flag = 81;
        }
        else {
            flag = 1;
        }

        if (flag == 1) {
            return result;
        }

        throw null;
    }

    public int getCount() {
        // Unlike the other getters, this one derives seed from state, and an odd step returns
        // count.
        int step = EntryRecord.state + 93;
        EntryRecord.seed = step % 128;
        int flag;
        if (step % 2 != 0) {
            flag = 27;
        }
        else {
            flag = 18;
        }

        if (flag != 18) {
            return this.count;
        }

        throw null;
    }

    public String describeEntries() {
        int step = EntryRecord.state + 95;
        EntryRecord.seed = step % 128;

        String joined = "";
        int present;
        // A null list skips the joining step, so the output is the prefix followed directly by the
        // suffix.
        if (this.getEntries() != null) {
            present = 78;
        }
        else {
            present = 11;
        }

        if (present != 11) {
            step = EntryRecord.seed + 19;
            EntryRecord.state = step % 128;
            int flag;
            if (step % 2 != 0) {
                flag = 13;
            }
            else {
                flag = 1;
            }

            if (flag != 1) {
                this.getEntries().iterator();
                throw null;
            }

            // Appends items in order and adds the separator only between items, so one item gives
            // no separator and an empty list gives an empty string.
            Iterator<String> iterator = this.getEntries().iterator();
            joined = "";
            while (iterator.hasNext()) {
                joined = new StringBuilder().append(joined).append(iterator.next()).toString();
                if (iterator.hasNext()) {
                    // The trimmed length of an empty string is 0, so the key passed to decode is
                    // 127.
                    int trimmed = TextUtils.getTrimmedLength("");
                    Object[] separator = new Object[1];
                    EntryRecord.decode(trimmed + 127, null, null, "\u0082\u0081", separator);
                    joined = new StringBuilder().append(joined).append((String) separator[0]).toString();
                }
            }
        }

        StringBuilder result = new StringBuilder();
        float friction = ViewConfiguration.getScrollFriction();
        Object[] prefix = new Object[1];
        // The sign of the scroll friction (-1, 0 or 1) is added to 126, so a positive friction
        // yields key 127.
        EntryRecord.decode(((friction > 0f ? 1 : (friction == 0f ? 0 : -1))) + 126, null, null, "\u0083", prefix);
        result = result.append((String) prefix[0]).append(joined);
        Object[] suffix = new Object[1];
        // Shifting the timeout right by 16 gives 0 for any value below 65536, which keeps the key
        // at 127.
        EntryRecord.decode((ViewConfiguration.getLongPressTimeout() >> 16) + 127, null, null, "\u0084", suffix);
        return result.append((String) suffix[0]).toString();
    }

    public String describeExtras() {
        int step = EntryRecord.state + 25;
        EntryRecord.seed = step % 128;

        String joined = "";
        int present;
        if (this.getExtras() != null) {
            present = 1;
        }
        else {
            present = 0;
        }

        if (present != 0) {
            step = EntryRecord.state + 87;
            EntryRecord.seed = step % 128;

            String current = "";
            Iterator<String> iterator = this.getExtras().iterator();
            while (iterator.hasNext()) {
                current = new StringBuilder().append(current).append(iterator.next()).toString();
                if (iterator.hasNext()) {
                    // This uses the same separator string as describeEntries; the key is 127 plus
                    // whatever getCapsMode returns here.
                    int capsMode = TextUtils.getCapsMode("", 0, 0);
                    Object[] separator = new Object[1];
                    EntryRecord.decode(capsMode + 127, null, null, "\u0082\u0081", separator);
                    current = new StringBuilder().append(current).append((String) separator[0]).toString();
                }
            }

            joined = current;
        }

        StringBuilder result = new StringBuilder();
        Object[] prefix = new Object[1];
        EntryRecord.decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, null, null, "\u0083", prefix);
        result = result.append((String) prefix[0]).append(joined);
        Object[] suffix = new Object[1];
        // Here the shifted timeout is subtracted rather than added, so the key is still 127 when
        // the shift yields 0.
        EntryRecord.decode(127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null, null, "\u0084", suffix);
        return result.append((String) suffix[0]).toString();
    }

    // Decodes an obfuscated string (from bytes, chars or codes, read back to front) into out[0].
    private static void decode(int key, int[] codes, String chars, String bytes, Object[] out) {
        try {
            // ISO-8859-1 maps each char from U+0000 to U+00FF to one byte, so the array matches
            // the string length. Java bytes are signed, so chars above U+007F become negative
            // before the key is added.
            byte[] byteData = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            String decoded;

            // ReverseCipherState.length and index are static, so the lock keeps concurrent decodes from
            // sharing a loop counter.
            synchronized (ReverseCipherState.lock) {
                char[] table = EntryRecord.alphabet;
                int delta = EntryRecord.shift;
                if (EntryRecord.fromBytes) {
                    char[] buffer = new char[ReverseCipherState.length = byteData.length];
                    ReverseCipherState.index = 0;
                    while (ReverseCipherState.index < ReverseCipherState.length) {
                        int position = ReverseCipherState.index;
                        // Fills the buffer front to back while reading the input back to front, so
                        // the output is reversed. Each char is the table entry at input byte plus
                        // key, minus shift.
                        buffer[position] = (char) (table[byteData[ReverseCipherState.length - 1 - position] + key] - delta);
                        ReverseCipherState.index = position + 1;
                    }
                    decoded = new String(buffer);
                }
                else if (EntryRecord.fromChars) {
                    char[] buffer = new char[ReverseCipherState.length = charData.length];
                    ReverseCipherState.index = 0;
                    while (ReverseCipherState.index < ReverseCipherState.length) {
                        int position = ReverseCipherState.index;
                        // The char and code branches subtract the key instead of adding it.
                        buffer[position] = (char) (table[charData[ReverseCipherState.length - 1 - position] - key] - delta);
                        ReverseCipherState.index = position + 1;
                    }
                    decoded = new String(buffer);
                }
                else {
                    char[] buffer = new char[ReverseCipherState.length = codes.length];
                    ReverseCipherState.index = 0;
                    while (ReverseCipherState.index < ReverseCipherState.length) {
                        int position = ReverseCipherState.index;
                        buffer[position] = (char) (table[codes[ReverseCipherState.length - 1 - position] - key] - delta);
                        ReverseCipherState.index = position + 1;
                    }
                    decoded = new String(buffer);
                }
            }

            // The result goes back through the one-element array, and each caller casts it to
            // String.
            out[0] = decoded;
        }
        catch (Throwable thrown) {
            // Any failure, such as an unsupported charset or an out-of-range table index, is
            // rethrown unchanged rather than wrapped.
            throw EntryRecord.<RuntimeException>sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
