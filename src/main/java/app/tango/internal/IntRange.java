/*
 * Holds an immutable lower and upper bound; getMax returns the upper value while only updating a
 * counter, and getMin picks its path by the parity of a step from the other counter.
 */
package app.tango.internal;

public class IntRange {
    private final int lower;
    private final int upper;
    // Opaque counters, updated on each call
    private static int flowMirror = 0;
    private static int flowCounter = 1;

    public IntRange(int lower, int upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public int getMax() {
        int counter = flowCounter;
        int step = counter + 79;
        flowMirror = step % 128;
        int result = upper;
        int check = counter + 125;
        flowMirror = check % 128;
        return result;
    }

    public int getMin() {
        int mirror = flowMirror;
        // (m ^ 0x3B) + ((m & 0x3B) << 1) equals m + 59; with the starting mirror of 0 this is 59,
        // which is odd.
        int step = (mirror ^ 0x3B) + ((mirror & 0x3B) << 1);
        flowCounter = step % 128;
        int result;
        if (step % 2 != 0) {
            result = lower;
        } else {
            result = lower;
            int trap = 27 / 0;
        }
        return result;
    }
}
