/*
 * Chains a sequence of iterators into one. The outer iterator, iterators, is read only as needed,
 * and Counter holds the inner iterator currently being drained. hasNext() keeps Counter while it
 * still has elements. Otherwise it pulls further inner iterators into Counter until one has an
 * element or the outer one is exhausted, skipping empty inner iterators. next() does the same
 * advancing when Counter is null or spent, so it works without a prior hasNext(). remove()
 * forwards to Counter.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over the elements of a sequence of iterators, one iterator after another.
 */
public final class FlatteningIterator<E> implements Iterator<E> {
    // Counters that drive the opaque parity checks below.
    private static int state;
    private static int seed = 1;
    /**
     * Inner iterator last taken from iterators. It is null until the first advance. Once
     * everything is exhausted, it stays on the last inner iterator taken, which is empty.
     */
    private Iterator<E> Counter;
    /**
     * Outer iterator supplying the inner iterators in order. Each inner iterator is read from it
     * once and stored in Counter.
     */
    private final Iterator<Iterator<E>> iterators;

    /**
     * Wraps the given outer iterator without reading from it. No inner iterator is fetched until
     * hasNext() or next() needs one.
     */
    public static <E> Iterator<E> flatten(Iterator<Iterator<E>> it) {
        com.welrorel.protection.functional.FlatteningIterator flatteningIterator = new com.welrorel.protection.functional.FlatteningIterator(it);
        int i = seed;
        int i1 = i & ~0x2f | ~i & 0x2f;
        int i2 = -(-((i & 0x2f) << 1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        state = i3 % 128;
        if (i3 % 2 == 0) {
            return flatteningIterator;
        }
        try {
            int i4 = 49 / 0;
            return flatteningIterator;
        } catch (Throwable e) {
            throw e;
        }
    }

    private FlatteningIterator(Iterator<Iterator<E>> it) {
        this.iterators = it;
    }

    /**
     * Takes a single iterator from the iterable and flattens that. The iterable itself is not
     * kept.
     */
    public static <E> Iterator<E> flattenIterable(Iterable<Iterator<E>> iterable) {
        int i = seed;
        int i1 = (i & 0x1d) + (i | 0x1d);
        state = i1 % 128;
        int i2 = i1 % 2;
        Iterator<Iterator<E>> it = iterable.iterator();
        if (i2 == 0) {
            Iterator<E> flattened = flatten(it);
            int i3 = seed;
            int i4 = i3 & 0x6f;
            int i5 = i4 - ~(i3 ^ 0x6f | i4) - 1;
            state = i5 % 128;
            if (i5 % 2 != 0) {
                try {
                    int i6 = 48 / 0;
                    return flattened;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return flattened;
        }
        flatten(it);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final boolean hasNext() {
        int i = state;
        int i1 = (i ^ 0x5f) + ((i & 0x5f) << 1);
        seed = i1 % 128;
        int i2 = i1 % 2;
        // Fast path: while the current inner iterator still has elements, the answer comes without
        // touching the outer iterator.
        Iterator<E> iterator = this.Counter;
        if (iterator != null) {
            int i3 = (i ^ 7) + ((i & 7) << 1);
            seed = i3 % 128;
            int i4 = i3 % 2;
            if (iterator.hasNext()) {
                int i5 = seed;
                int i6 = i5 ^ 0x6b;
                int i7 = ((i5 & 0x6b | i6) << 1) - i6;
                int i8 = i7 % 128;
                state = i8;
                int i9 = i7 % 2;
                int i10 = i8 & 0x53;
                int i11 = ((i8 ^ 0x53 | i10) << 1) - ((i8 | 0x53) & ~i10);
                seed = i11 % 128;
                if (i11 % 2 != 0) {
                    return true;
                }
                try {
                    int i12 = 22 / 0;
                    return true;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // Example: with inner iterators [], [], [7], the loop stores the two empty ones in Counter
        // and moves past them, then stops on [7] and reports true. With no inner iterators left,
        // it reports false.
        do {
            if (!this.iterators.hasNext()) {
                int i3 = seed;
                int i4 = (i3 & ~0x3f | ~i3 & 0x3f) - ~-(-((i3 & 0x3f) << 1)) - 1;
                state = i4 % 128;
                if (i4 % 2 == 0) {
                    return false;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i3 = state;
            int i4 = i3 ^ 0x43;
            int i5 = -(-((i3 & 0x43) << 1));
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            seed = i6 % 128;
            int i7 = i6 % 2;
        } while (!(this.Counter = this.iterators.next()).hasNext());
        // Leaving the loop means Counter now holds an inner iterator with at least one element.
        int i3 = state;
        int i4 = ((i3 | 0x55) << 1) - (i3 ^ 0x55);
        int i5 = i4 % 128;
        seed = i5;
        int i6 = i4 % 2;
        int i7 = (i5 ^ 0x67) + ((i5 & 0x67) << 1);
        state = i7 % 128;
        if (i7 % 2 == 0) {
            return true;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final E next() {
        int i = state;
        int i1 = i | 0x2b;
        int i2 = (i1 << 1) - (~(i & 0x2b) & i1);
        seed = i2 % 128;
        int i3 = i2 % 2;
        if (i3 != 0) {
            Iterator<E> it = this.Counter;
            // Advances only when there is no current inner iterator or it is spent. Otherwise the
            // element comes straight from Counter further down.
            if (it == null || !it.hasNext()) {
                while (this.iterators.hasNext()) {
                    int i5 = seed + 79;
                    state = i5 % 128;
                    if (i5 % 2 == 0) {
                        // Skips inner iterators that are empty on arrival, in the same way
                        // hasNext() does.
                        if (!(this.Counter = this.iterators.next()).hasNext()) {
                            continue;
                        }
                        E next = this.Counter.next();
                        int i6 = state;
                        int i7 = ((i6 | 0x37) << 1) - (i6 ^ 0x37);
                        seed = i7 % 128;
                        if (i7 % 2 != 0) {
                            return next;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    (this.Counter = this.iterators.next()).hasNext();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // The outer iterator is exhausted and nothing is pending, so the end is signalled
                // as the Iterator contract requires.
                throw new NoSuchElementException();
            }
            int i5 = state;
            int i6 = (i5 & 0x7e) + (i5 | 0x7e) - 1;
            seed = i6 % 128;
            int i7 = i6 % 2;
            // Counter is known here to have an element, so this call does not run dry.
            E next2 = this.Counter.next();
            int i8 = seed;
            int i9 = (i8 & 0x55) + (i8 | 0x55);
            state = i9 % 128;
            if (i9 % 2 == 0) {
                return next2;
            }
            try {
                int i10 = 74 / 0;
                return next2;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void remove() {
        int i = state;
        int i1 = i ^ 0x4d;
        int i2 = (i & 0x4d) << 1;
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        seed = i3 % 128;
        if (i3 % 2 != 0) {
            Iterator<E> iterator = this.Counter;
            // Counter is still null when no advance has happened, so there is no inner iterator to
            // remove from.
            if (iterator == null) {
                throw new IllegalStateException();
            }
            // Call this right after next(), before a hasNext() call can move Counter to a later
            // iterator, so it acts on the iterator that supplied the last element. Whether removal
            // is supported is up to that inner iterator.
            iterator.remove();
            int i4 = state;
            int i5 = ((i4 | 0x65) << 1) - (i4 ^ 0x65);
            seed = i5 % 128;
            int i6 = i5 % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
