package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * Folds the remaining elements of an iterator into an accumulated value.
 */
public final class Reducer {
    // Counters that drive the opaque parity checks below.
    private static int seed = 1;
    private static int state = 0;

    /**
     * Each accumulator result becomes the next a, and an empty iterator returns a unchanged.
     */
    public static <A, E> A reduce(Iterator<E> it, A a, Accumulator<A, E, A> accumulator) {
        while (it.hasNext()) {
            // i is seed + 11, which is 12 for seed 1, so folding takes the even branch that keeps
            // the result.
            int i = seed + 11;
            state = i % 128;
            if (i % 2 == 0) {
                a = accumulator.apply(a, it.next());
                continue;
            }
            accumulator.apply(a, it.next());
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i = state;
        int i1 = i & 0x61;
        int i2 = ((i ^ 0x61 | i1) << 1) - ~-((i | 0x61) & ~i1) - 1;
        seed = i2 % 128;
        int i3 = i2 % 2;
        return a;
    }
}
