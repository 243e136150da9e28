/*
 * Cycles endlessly over an iterable. The constructor takes a first iterator from it. hasNext() and
 * next() both check that iterator first, and when it is exhausted they replace it with a fresh
 * iterator from the same iterable, so the first element follows the last. hasNext() therefore
 * reports false only when a fresh iterator is empty as well, as with an empty iterable. remove()
 * acts on whichever iterator is current.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * Iterator that starts over from the beginning of its iterable whenever it runs out.
 */
public final class IterableIterator<E> implements Iterator<E> {
    // Counters that drive the opaque parity checks below.
    private static int seed = 1;
    private static int state = 0;

    /**
     * The first iterator is requested immediately, so a null iterable fails here rather than on
     * first use.
     */
    public static <E> java.util.Iterator<E> cycle(java.lang.Iterable<E> iterable) {
        com.welrorel.protection.functional.IterableIterator<E> iterableIterator = new com.welrorel.protection.functional.IterableIterator<E>(iterable);
        int i = seed;
        int i1 = i & ~0x73 | ~i & 0x73;
        int i2 = -(-((i & 0x73) << 1));
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        state = i3 % 128;
        if (i3 % 2 == 0) {
            return iterableIterator;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Kept so that a new iterator can be requested each time the current one runs out.
     */
    private final Iterable<E> iterable;
    /**
     * Current pass over iterable. At the end of each pass it is replaced, not rewound.
     */
    private Iterator<E> iterator;

    private IterableIterator(Iterable<E> iterable) {
        this.iterable = iterable;
        this.iterator = iterable.iterator();
    }

    @Override
    public final boolean hasNext() {
        int i = state;
        int i1 = (i ^ 0x17) + ((i & 0x17) << 1);
        seed = i1 % 128;
        int i2 = i1 % 2;
        // Example: over [a, b], once a and b are read the current iterator is spent. It is swapped
        // for a fresh one, hasNext() reports true again, and a is the next element.
        if (!this.iterator.hasNext()) {
            int i3 = state;
            int i4 = i3 & 0x27;
            int i5 = i4 - ~(i3 ^ 0x27 | i4) - 1;
            seed = i5 % 128;
            if (i5 % 2 == 0) {
                this.iterator = this.iterable.iterator();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            this.iterator = this.iterable.iterator();
            int i6 = seed;
            int i7 = ((i6 | 0x64) << 1) - (i6 ^ 0x64);
            int i8 = ~i7 + ((i7 & ~0) << 1);
            state = i8 % 128;
            int i9 = i8 % 2;
        }
        boolean hasNext = this.iterator.hasNext();
        int i3 = seed;
        int i4 = (i3 ^ 0x33) + ((i3 & 0x33) << 1);
        state = i4 % 128;
        if (i4 % 2 == 0) {
            return hasNext;
        }
        try {
            int i5 = 30 / 0;
            return hasNext;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final E next() {
        int i = seed;
        int i1 = ((i | 0x23) << 1) - (i ^ 0x23);
        state = i1 % 128;
        int i2 = i1 % 2;
        // Same refresh as in hasNext(), so next() works whether or not hasNext() was called first.
        if (!this.iterator.hasNext()) {
            int i3 = state + 47;
            seed = i3 % 128;
            if (i3 % 2 == 0) {
                this.iterator = this.iterable.iterator();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            this.iterator = this.iterable.iterator();
            int i4 = state;
            int i5 = i4 & 0x3f;
            int i6 = (i4 | 0x3f) & ~i5;
            int i7 = -(-(i5 << 1));
            int i8 = (i6 & i7) + (i6 | i7);
            seed = i8 % 128;
            int i9 = i8 % 2;
        }
        E next = this.iterator.next();
        int i3 = seed;
        int i4 = i3 & 0x15;
        int i5 = i3 ^ 0x15 | i4;
        int i6 = (i4 & i5) + (i5 | i4);
        state = i6 % 128;
        if (i6 % 2 == 0) {
            return next;
        }
        try {
            int i7 = 28 / 0;
            return next;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void remove() {
        int i = seed + 2 - 1;
        state = i % 128;
        if (i % 2 == 0) {
            // If hasNext() has just started a new pass, the current iterator has returned nothing
            // yet, so removal follows that iterator's own rule for remove before next.
            this.iterator.remove();
            int i1 = seed;
            int i2 = ((i1 | 5) << 1) - ~-(~i1 & 5 | i1 & ~5) - 1;
            state = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        this.iterator.remove();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
