package app.tango.o;

import android.content.Context;

public class ProtectionGuard extends ProtectionBase {
    // Opaque counters that only drive the control-flow noise below
    private static int flowCounter = 1;
    private static int hashCode;
    public static long timestamp = -1L;
    public static int primaryMode = -1;
    public static int secondaryMode = -1;
    public static ProtectionResult KeysContainer;

    static {
        // seed is 1 + 4 - 1 = 4, so hashCode starts at 4 before any call.
        int seed = 1 - -4 - 1;
        hashCode = seed % 128;
        int parity = seed % 2;
    }

    private static ProtectionResult createToken(int i) {
        int state = hashCode;
        // (a ^ b) + ((a & b) << 1) equals a + b, so next is hashCode + 75; from the starting 4
        // that gives 79.
        int next = (state ^ 0x4b) + ((state & 0x4b) << 1);
        int counter = next % 128;
        flowCounter = counter;
        int parity = next % 2;
        int value;
        // The default primaryMode of -1 counts as nonzero, so this branch runs unless primaryMode
        // is set to 0.
        if ((primaryMode != 0 ? 48 : 2) != 2) {
            counter += 119;
            int mirrored = counter % 128;
            hashCode = mirrored;
            int mirroredParity = counter % 2;
            value = i ^ 9;
            // (a & b) + (a | b) also equals a + b, so step is mirrored + 87.
            int step = (mirrored & 0x57) + (mirrored | 0x57);
            flowCounter = step % 128;
            int stepParity = step % 2;
        } else {
            state += 17;
            flowCounter = state % 128;
            int stateParity = state % 2;
            value = i;
        }
        return new ProtectionResult(i, value);
    }

    public static ProtectionResult computeToken(Context context, int i) {
        int next = flowCounter + 120;
        int one = 1;
        int step = next - 1;
        hashCode = step % 128;
        int value;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            int mask = (int) System.currentTimeMillis() | 0x1476e95c;
            int key = ProtectionKeys.toIntValue(ProtectionKeys.unpack(d(i & mask, new int[]{424242, 424242, 424242, 424242, 424242})));
            // mask & key | key ^ mask reduces to mask | key.
            value = mask & key | key ^ mask;
        } else {
            int time = (int) System.currentTimeMillis();
            // (t | c) & ~(t & c) is t ^ c, so mask is the low time bits XOR the constant.
            int mask = (time | 0x1476e95c) & ~(time & 0x1476e95c);
            int key = ProtectionKeys.toIntValue(ProtectionKeys.unpack(d(i ^ mask, new int[]{424242, 424242, 424242, 424242, 424242})));
            // (mask | key) & ~(key & mask) is mask ^ key.
            value = (mask | key) & ~(key & mask);
        }
        // A result equal to the input counts as no change and falls through to createToken.
        if (value != i) {
            return new ProtectionResult(i, value);
        }
        ProtectionResult result = createToken(i);
        int after = flowCounter + 78 - 1;
        hashCode = after % 128;
        if ((after % 2 == 0 ? 0 : one) != 0) {
            try {
                int unused = 18 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    public static ProtectionResult transformToken(int i) {
        int state = hashCode;
        int next = state + 29;
        int counter = next % 128;
        flowCounter = counter;
        int value;
        boolean transform;
        if ((next % 2 == 0 ? 11 : 63) != 63) {
            int mode = secondaryMode;
            int zero = 0;
            int flag;
            try {
                int unused = 86 / 0;
                flag = mode != 0 ? 1 : zero;
            } catch (Throwable e) {
                throw e;
            }
            transform = flag == 1;
        } else {
            transform = (secondaryMode != 0 ? 99 : 40) == 99;
        }
        if (transform) {
            counter += 103;
            hashCode = counter % 128;
            // The two forms are i ^ 10 and i | 99; for i = 5 they give 15 and 103.
            value = (counter % 2 != 0 ? 24 : 38) != 24 ? ~(i & 0xa) & (i | 0xa) : i ^ 0x63 | i & 0x63;
        } else {
            state += 35;
            flowCounter = state % 128;
            int parity = state % 2;
            value = i;
        }
        return new ProtectionResult(i, value);
    }

    public static String[] getKeys() {
        int next = flowCounter + 124 - 1;
        hashCode = next % 128;
        int parity = next % 2;
        // Callers get the same array object as ProtectionKeys.keys, so writing into it changes
        // what every later caller sees.
        String[] keys = ProtectionKeys.keys;
        int after = flowCounter + 66 - 1;
        hashCode = after % 128;
        if ((after % 2 != 0 ? 0 : 1) == 1) {
            return keys;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static ProtectionResult obtainToken(Context context, int i) {
        int next = flowCounter + 54;
        int one = 1;
        int step = next - 1;
        hashCode = step % 128;
        int parity = step % 2;
        ProtectionResult result = computeToken(context, i);
        // 38 marks that computeToken changed the value, so that result is kept.
        int marker = result.getValue() != i ? 38 : 79;
        int zero = 0;
        if (marker != 79) {
            int state = hashCode;
            int mixed = (state ^ 0x3f) + ((state & 0x3f) << 1);
            flowCounter = mixed % 128;
            if ((mixed % 2 != 0 ? 0 : one) == 0) {
                return result;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Native computation gave back the input unchanged: use the fallback loader
        ProtectionResult fallback = ProtectionLoader.load(context, i);
        int after = flowCounter + 43;
        hashCode = after % 128;
        if ((after % 2 != 0 ? 1 : zero) != 1) {
            return fallback;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static native long d(int i, int[] array);
}
