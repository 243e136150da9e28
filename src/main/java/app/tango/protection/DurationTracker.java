/*
 * Measures named sections. create() builds a tracker whose clock is TimeSource::now. begin(key)
 * returns a TimedSection, which reads the clock once when it is constructed, and close() reads it
 * again and stores the elapsed value in the durations map under the key. snapshot() returns a
 * read-only view of that map. The static durationsOf and supplierOf give the inner class the outer
 * tracker's map and clock, and every method also advances the shared flowSeed/flowCounter pair
 * with bitwise arithmetic.
 */
package app.tango.protection;

import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.TraceKey;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DurationTracker {
    // Control-flow counters: flowSeed stays odd and flowCounter even, so the throwing branches are never taken.
    private static int flowCounter;
    private static int flowSeed = 1;
    /**
     * Keyed by TraceKey; closing a second section with the same key overwrites the earlier
     * duration, because HashMap.put replaces the value.
     */
    private final HashMap<TraceKey, Long> durations = new HashMap<>();
    /**
     * The clock read at begin and at close; durations are in whatever unit it returns.
     */
    private final Supplier<Long> supplier;

    static HashMap durationsOf(DurationTracker tracker) {
        int base = flowCounter;
        // ((b|k)<<1) - (b^k) equals b+k, and -~-x - 1 is -x, so step is base + 87; base 0 gives
        // 87.
        int step = ((base | 0x57) << 1) - ~-(base ^ 0x57) - 1;
        int wrapped = step % 128;
        flowSeed = wrapped;
        int parity = step % 2;
        HashMap<TraceKey, Long> hashMap = tracker.durations;
        // (a&b) + (a|b) equals a+b, so this is wrapped + 95.
        int after = (wrapped & 0x5f) + (wrapped | 0x5f);
        flowCounter = after % 128;
        int afterParity = after % 2;
        return hashMap;
    }

    private DurationTracker(Supplier<Long> supplier) {
        this.supplier = supplier;
    }

    static Supplier supplierOf(DurationTracker tracker) {
        int base = flowCounter;
        int diff = base ^ 0x4b;
        int carry = (base & 0x4b) << 1;
        // diff plus carry is the sum written as xor and carry, so step is base + 75.
        int step = (diff & carry) + (carry | diff);
        int wrapped = step % 128;
        flowSeed = wrapped;
        int even = step % 2 == 0 ? 1 : 0;
        Supplier<Long> result = tracker.supplier;
        if (even == 0) {
            wrapped += 32;
            // Adding 32 and taking 1 leaves wrapped + 31.
            int after = wrapped - 1;
            flowCounter = after % 128;
            int afterParity = after % 2;
            return result;
        }
        throw null;
    }

    public final Map<TraceKey, Long> snapshot() {
        int base = flowCounter;
        int shared = base & 0x7d;
        int doubled = (base ^ 0x7d | shared) << 1;
        int negated = -((base | 0x7d) & ~shared);
        // doubled is 2*(base|0x7d) and negated is -(base^0x7d); their sum is base + 125.
        int step = (doubled ^ negated) + ((negated & doubled) << 1);
        flowSeed = step % 128;
        int parity = step % 2;
        // A view, not a copy: sections closed later show up in it, and callers cannot change the
        // map through it.
        Map<TraceKey, Long> unmodifiableMap = Collections.unmodifiableMap(this.durations);
        int current = flowCounter;
        int common = current & 0x39;
        int merged = -(-(current ^ 0x39 | common));
        // merged reduces to current|0x39, so after is current + 57.
        int after = (common & merged) + (merged | common);
        flowSeed = after % 128;
        int afterParity = after % 2;
        return unmodifiableMap;
    }

    public final TimedSection begin(TraceKey key) {
        TimedSection timedSection = new TimedSection(key);
        int step = flowCounter + 23 - 1;
        // ~s + 2s equals s-1, so check is flowCounter + 21; with flowCounter 0 it is 21, which is
        // odd.
        int check = ~step + ((step & ~0) << 1);
        flowSeed = check % 128;
        if (check % 2 != 0) {
            return timedSection;
        }
        int failure = 89 / 0;
        return timedSection;
    }

    public static DurationTracker create() {
        DurationTracker tracker = new DurationTracker(TimeSource::now);
        int base = flowSeed;
        int shared = base & 0x19;
        int either = base | 0x19;
        // shared|either is either, so this is 2*(base|0x19) - (base^0x19), which is flowSeed + 25.
        int check = ((shared | either) << 1) - (either ^ shared);
        flowCounter = check % 128;
        if (check % 2 == 0) {
            return tracker;
        }
        throw null;
    }

    public final class TimedSection implements AutoCloseable {
        // Control-flow counters; flowCounter is never written, so close() always subtracts.
        private static int flowSeed = 1;
        private static int flowCounter;
        /**
         * The tracker whose map and clock close() uses.
         */
        private DurationTracker owner;
        private final TraceKey key;
        /**
         * Clock reading taken in the constructor, so the measured span runs from begin() to
         * close().
         */
        private final long start;

        @Override // java.lang.AutoCloseable
        public final void close() {
            // Reduces to flowCounter + 83.
            int step = flowCounter + 85 - 1 - 0 - 1;
            flowSeed = step % 128;
            int odd = step % 2 != 0 ? 1 : 0;
            HashMap map = DurationTracker.durationsOf(this.owner);
            TraceKey section;
            long elapsed;
            // The branch is picked by the parity of step; with odd step the stored value is the
            // later reading minus start.
            if (odd != 1) {
                section = this.key;
                elapsed = ((Long) DurationTracker.supplierOf(this.owner).get()).longValue() * this.start;
            } else {
                section = this.key;
                elapsed = ((Long) DurationTracker.supplierOf(this.owner).get()).longValue() - this.start;
            }
            map.put(section, elapsed);
            int current = flowCounter;
            // (c&~k | ~c&k) is c^k, and adding (c&k)<<1 gives c + 113.
            int after = (current & ~0x71 | ~current & 0x71) + ((current & 0x71) << 1);
            flowSeed = after % 128;
            int parity = after % 2;
        }

        private TimedSection(TraceKey key) {
            this.owner = DurationTracker.this;
            this.key = key;
            // Reading the clock through supplierOf also advances the outer class's counters.
            this.start = ((Long) DurationTracker.supplierOf(DurationTracker.this).get()).longValue();
        }
    }
}
