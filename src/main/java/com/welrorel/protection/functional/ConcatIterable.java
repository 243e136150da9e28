/*
 * Joins several iterables into one sequence without copying them. concat wraps its varargs in a
 * list and passes it to concatAll, which stores that outer iterable in a new instance. Each
 * iterator() call maps every inner iterable to its iterator through TO_ITERATOR and hands the
 * result to FlatteningIterator, which walks the inner iterators in order.
 */
package com.welrorel.protection.functional;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Iterable that walks several iterables one after another.
 */
public final class ConcatIterable<E> implements Iterable<E> {
    // Counters that drive the opaque parity checks below.
    private static int seed = 1;
    /**
     * Raw-typed function that turns an iterable into its iterator. iterator() uses it to map each
     * inner iterable when that iterable is reached.
     */
    private static final Function TO_ITERATOR = (Function<Iterable, Iterator>) Iterable::iterator;
    private static int state;
    /**
     * Outer sequence of the iterables to join, held by reference. Each iterator() call reads it
     * afresh.
     */
    private final Iterable<Iterable<E>> iterables;

    static {
        int i = seed;
        int i1 = i & 0x6d;
        int i2 = (i | 0x6d) & ~i1;
        int i3 = -(-(i1 << 1));
        int i4 = (i2 & i3) + (i2 | i3);
        state = i4 % 128;
        if (i4 % 2 != 0) {
            try {
                int i5 = 53 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private ConcatIterable(Iterable<Iterable<E>> iterable) {
        this.iterables = iterable;
    }

    @SafeVarargs
    public static <T> Iterable<T> concat(Iterable<T>... iterableArr) {
        int i = state;
        int i1 = (i & 4) + (i | 4);
        int i2 = ~i1 + ((i1 & ~0) << 1);
        seed = i2 % 128;
        int i3 = i2 % 2;
        // Arrays.asList gives a fixed-size list view backed by the varargs array, not a copy of
        // it.
        Iterable<T> concatenated = concatAll(Arrays.asList(iterableArr));
        int i4 = state;
        int i5 = (i4 & 0x79) - ~(i4 | 0x79) - 1;
        seed = i5 % 128;
        if (i5 % 2 != 0) {
            return concatenated;
        }
        try {
            int i6 = 15 / 0;
            return concatenated;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Iterator<E> iterator() {
        int i = seed;
        int i1 = i & 0x3b;
        int i2 = i1 + (i ^ 0x3b | i1);
        state = i2 % 128;
        int i3 = i2 % 2;
        // Builds a fresh iterator on each call, so separate iterators over the same instance keep
        // their own positions.
        Iterator<E> flattened = FlatteningIterator.flattenIterable(TransformingIterable.transform(TO_ITERATOR, this.iterables));
        int i4 = state;
        int i5 = (i4 & 0x40) + (i4 | 0x40) - 1;
        seed = i5 % 128;
        if (i5 % 2 != 0) {
            return flattened;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Entry point for an iterable of iterables that is already built. It wraps the argument
     * without reading it or checking it for null.
     */
    public static <T> Iterable<T> concatAll(Iterable<Iterable<T>> iterable) {
        com.welrorel.protection.functional.ConcatIterable concatIterable = new com.welrorel.protection.functional.ConcatIterable(iterable);
        int i = seed;
        int i1 = (i & 0x19) - ~-(-(i | 0x19)) - 1;
        state = i1 % 128;
        int i2 = i1 % 2;
        return concatIterable;
    }
}
