/*
 * Linear search for the first element that a predicate accepts. find takes a new iterator from the
 * iterable and passes it to findIn. findIn pulls elements one at a time, applies the predicate,
 * and returns the first accepted element wrapped by OptionalValue.of. If the iterator runs dry, it
 * returns OptionalValue.empty(). No element after the match is pulled, so any side effects of
 * next() or of the predicate stop there.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * Finds the first element accepted by a predicate.
 */
public final class Finder {
    // Counters that drive the opaque parity checks below.
    private static int seed = 1;
    private static int state = 0;

    /**
     * Searches from a new iterator on each call and returns OptionalValue.empty() when no element
     * matches.
     */
    public static <T> OptionalValue<T> find(Iterable<T> iterable, Function<? super T, Boolean> function) {
        int i = seed;
        int i1 = i & 0x6f;
        int i2 = i1 + (i ^ 0x6f | i1);
        state = i2 % 128;
        int i3 = i2 % 2;
        OptionalValue<T> found = findIn(iterable.iterator(), function);
        if (i3 != 0) {
            try {
                int i4 = 91 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return found;
    }

    private static <T> OptionalValue<T> findIn(Iterator<T> it, Function<? super T, Boolean> function) {
        while (true) {
            // Example: on [3, 8, 5] with the predicate x > 4, 3 is rejected, 8 is returned, and 5
            // is never read.
            if (it.hasNext()) {
                int i = state;
                int i1 = i ^ 0x33;
                int i2 = (i & 0x33 | i1) << 1;
                int i3 = -i1;
                int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
                seed = i4 % 128;
                int i5 = i4 % 2;
                T next = it.next();
                // The predicate yields a Boolean object, so a null result throws a
                // NullPointerException when it is unboxed here.
                if (!function.apply(next).booleanValue()) {
                    int i6 = seed + 14 - 1;
                    state = i6 % 128;
                    int i7 = i6 % 2;
                    continue;
                }
                int i6 = state;
                int i7 = i6 & 5;
                int i8 = -(-(i6 | 5));
                int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
                seed = i9 % 128;
                OptionalValue<T> found;
                if (i9 % 2 == 0) {
                    found = OptionalValue.of(next);
                    try {
                        int i10 = 39 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    found = OptionalValue.of(next);
                }
                return found;
            }
            // Reached once hasNext() is false with no element accepted, which includes an empty
            // iterable.
            OptionalValue<T> empty = OptionalValue.empty();
            int i = seed;
            int i1 = i ^ 0x63;
            int i2 = (i & 0x63 | i1) << 1;
            int i3 = -i1;
            int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
            state = i4 % 128;
            if (i4 % 2 == 0) {
                return empty;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
