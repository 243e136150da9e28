/*
 * Collects float-array samples stamped with nanosecond times and reports how many arrive per
 * second over the span they cover. add stores each sample. It sets start from the first timestamp
 * after the list was empty and moves end on every call. getRate divides the number of gaps between
 * samples by end minus start. clear swaps in a fresh list but leaves start and end alone, so the
 * next add resets start. The two static counters are shared by all instances and are rewritten on
 * every call.
 */
package app.tango.o;

import java.util.ArrayList;
import java.util.List;

public final class SampleBuffer {
    // Counters driving the opaque branch checks.
    private static int flowCounter;
    private static int branchCounter = 1;
    /**
     * Seconds, from toSeconds, of the timestamp passed to the latest add.
     */
    private float end;
    /**
     * Seconds of the timestamp passed to the first add after the list was empty; clear leaves it
     * as is, and the next add overwrites it.
     */
    private float start;
    /**
     * Only returned by getCapacity; add appends without consulting it.
     */
    private final int capacity;
    /**
     * clear replaces this list rather than emptying it, so a list handed out earlier by getSamples
     * keeps its old elements.
     */
    private List<float[]> samples;

    public SampleBuffer(int capacity) {
        this.capacity = capacity;
        this.samples = new ArrayList();
    }

    public final int getCapacity() {
        int i = flowCounter + 34 - 1;
        int i1 = i % 128;
        branchCounter = i1;
        int i2 = i % 2;
        int i3 = this.capacity;
        int i4 = i1 & 0x45;
        int i5 = ((i1 | 0x45) & ~i4) + (i4 << 1);
        flowCounter = i5 % 128;
        if ((i5 % 2 == 0 ? 0 : 1) != 0) {
            int i6 = 93 / 0;
            return i3;
        }
        return i3;
    }

    public final float getRate() {
        int i = flowCounter;
        int i1 = i & 0x31;
        int i2 = (i | 0x31) & ~i1;
        int i3 = i1 << 1;
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        branchCounter = i4 % 128;
        int i5 = i4 % 2;
        // Span in seconds between the first and the latest sample.
        float f = this.end - this.start;
        // An empty list skips straight to the zero return at the end.
        if ((this.samples.size() != 0 ? 73 : 45) == 73) {
            int i6 = flowCounter;
            int i7 = i6 & 0x55;
            int i8 = (i6 | 0x55) & ~i7;
            int i9 = i7 << 1;
            int i10 = ((i8 | i9) << 1) - (i8 ^ i9);
            branchCounter = i10 % 128;
            int i11 = i10 % 2;
            // A zero span, as with a single sample or samples sharing one timestamp, also returns
            // 0 instead of dividing by it.
            if ((f == 0.0 ? 11 : 14) == 14) {
                // The gap count, size minus one, is divided by the span; 5 samples from 10.0 s to
                // 12.0 s give 4 / 2.0 = 2.0 per second.
                float size = (this.samples.size() + 1 - 1 + 0 - 1) / f;
                int i12 = flowCounter + 87;
                branchCounter = i12 % 128;
                int i13 = i12 % 2;
                return size;
            }
        }
        int counter = branchCounter;
        int i6 = (counter & 0x17) + (counter | 0x17);
        flowCounter = i6 % 128;
        int i7 = i6 % 2;
        return 0.0f;
    }

    public final float getStart() {
        int i = flowCounter;
        int i1 = (i & ~0x77 | ~i & 0x77) - ~((i & 0x77) << 1) - 1;
        int i2 = i1 % 128;
        branchCounter = i2;
        int i3 = i1 % 2;
        float f = this.start;
        int i4 = i2 & 0x13;
        int i5 = i2 ^ 0x13 | i4;
        int i6 = (i4 & i5) + (i5 | i4);
        flowCounter = i6 % 128;
        int i7 = i6 % 2;
        return f;
    }

    public final void clear() {
        this.samples = new ArrayList();
        int i = flowCounter;
        int i1 = i & 0x67;
        int i2 = (i | 0x67) & ~i1;
        int i3 = -(-(i1 << 1));
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        branchCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : 1) == 0) {
            return;
        }
        throw null;
    }

    /**
     * Returns the live list, so changes made through it show up in getRate and in later adds.
     */
    public final List<float[]> getSamples() {
        int counter = branchCounter;
        int i = counter & 0x3f;
        int i1 = (counter ^ 0x3f | i) << 1;
        int i2 = -(~i & (counter | 0x3f));
        int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        List<float[]> list = this.samples;
        int i5 = counter & 0xd;
        int i6 = ((counter ^ 0xd | i5) << 1) - ((counter | 0xd) & ~i5);
        flowCounter = i6 % 128;
        int i7 = i6 % 2;
        return list;
    }

    private static float toSeconds(long nanos) {
        int counter = branchCounter;
        int i = (counter & 0x22) + (counter | 0x22);
        int i1 = ~i + ((i & ~0) << 1);
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        int i3 = counter + 38 - 1;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        // Nanoseconds to seconds as a float, e.g. 2500000000 becomes 2.5.
        return ((float) nanos) / 1.0E9f;
    }

    /**
     * absTime is read as nanoseconds; the sample array is stored by reference, not copied.
     */
    public final void add(long absTime, float[] sample) {
        int counter = branchCounter;
        int i = (counter | 0x43) << 1;
        int i1 = -(~counter & 0x43 | counter & ~0x43);
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        // Only the first sample after an empty list, including one right after clear, sets start.
        if ((this.samples.isEmpty() ? 18 : 44) != 44) {
            int i4 = flowCounter + 22 - 1;
            branchCounter = i4 % 128;
            int i5 = i4 % 2;
            this.start = toSeconds(absTime);
            int i6 = branchCounter + 51;
            flowCounter = i6 % 128;
            int i7 = i6 % 2;
        }
        this.samples.add(sample);
        this.end = toSeconds(absTime);
        int i4 = flowCounter;
        int i5 = i4 & 0x15;
        int i6 = i5 - ~-(-(i4 ^ 0x15 | i5)) - 1;
        branchCounter = i6 % 128;
        int i7 = i6 % 2;
    }
}
