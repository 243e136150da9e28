/*
 * Holds an immutable pair of ints; each getter derives a step from the shared static counters,
 * stores it modulo 128 into the other counter, and returns the field after two parity checks built
 * from that step.
 */
package app.tango.internal;

public class IntPair {
    private final int first;
    private final int second;
    // Opaque counters, updated on each call
    private static int flowMirror = 0;
    private static int flowCounter = 1;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getSecond() {
        int counter = flowCounter;
        // ((c | 0x6F) << 1) - (c ^ 0x6F) equals c + 111; with the starting counter of 1 this is
        // 112, which is even.
        int step = ((counter | 0x6F) << 1) - (counter ^ 0x6F);
        flowMirror = step % 128;
        int result;
        if (step % 2 != 0) {
            result = second;
            int trap = 36 / 0;
        } else {
            result = second;
        }
        int check = (counter ^ 0x77) + ((counter & 0x77) << 1);
        flowMirror = check % 128;
        if (check % 2 == 0) {
            return result;
        } else {
            throw null;
        }
    }

    public int getFirst() {
        int step = flowCounter + 57;
        int stepMod = step % 128;
        flowMirror = stepMod;
        int result;
        if (step % 2 == 0) {
            result = first;
        } else {
            result = first;
            int trap = 89 / 0;
        }
        int check = ((stepMod | 7) << 1) - (stepMod ^ 7);
        flowCounter = check % 128;
        if (check % 2 != 0) {
            return result;
        } else {
            throw null;
        }
    }
}
