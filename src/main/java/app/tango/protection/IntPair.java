/*
 * Immutable pair of two ints; both getters pass their step through a parity check and then return
 * the stored value.
 */
package app.tango.protection;

public class IntPair {
    // Control-flow counters: flowCounter stays even, so the throwing branches are never taken.
    private static int flowCounter;
    private static int flowSeed = 1;
    private final int first;
    private final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        int base = flowCounter;
        // Equals base + 83, odd when base is even.
        int step = ((base | 0x53) << 1) - (base ^ 0x53);
        int wrapped = step % 128;
        flowSeed = wrapped;
        if (step % 2 != 0) {
            int value = this.first;
            int after = (wrapped & 0x71) + (wrapped | 0x71);
            flowCounter = after % 128;
            int parity = after % 2;
            return value;
        }
        throw null;
    }

    public int getSecond() {
        int base = flowCounter;
        // (a&b) + (a|b) is base + 89.
        int step = (base & 0x59) + (base | 0x59);
        flowSeed = step % 128;
        if (step % 2 != 0) {
            return this.second;
        }
        throw null;
    }
}
