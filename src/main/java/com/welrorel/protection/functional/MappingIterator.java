package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * Iterator that applies a mapping function to each element of a source iterator.
 *
 * @param <F> the source value type
 * @param <T> the output value type
 */
public final class MappingIterator<F, T> implements Iterator<T> {

    private final Function<F, T> mapper;
    private final Iterator<F> source;
    // guard counters; an unexpected parity makes a call throw
    private static int previous =0;
    private static int counter = 1;

    private MappingIterator(Iterator<F> source, Function<F, T> mapper) {
        this.mapper = mapper;
        this.source = source;
    }

    /**
     * Returns an iterator over the elements of {@code source}, each passed through {@code mapper}.
     */
    public static <F, T> Iterator<T> of(Iterator<F> source, Function<F, T> mapper) {
        MappingIterator<F, T> iterator = new MappingIterator<>(source, mapper);
        int n = previous + 65;
        counter = n % 128;
        if (n % 2 != 0) {
            return iterator;
        }
        throw null;
    }

    @Override
    public final boolean hasNext() {
        int n = previous + 41;
        counter = n % 128;
        boolean hasNext = source.hasNext();
        int m = previous + 87;
        counter = m % 128;
        if (m % 2 != 0) {
            return hasNext;
        }
        throw null;
    }

    @Override
    public final T next() {
        int n = previous + 29;
        counter = n % 128;
        if (n % 2 != 0) {
            T t = mapper.apply(source.next());
            int m = previous + 5;
            counter = m % 128;
            return t;
        }
        mapper.apply(source.next());
        throw null;
    }

    @Override
    public final void remove() {
        int n = previous + 113;
        counter = n % 128;
        source.remove();
        int m = counter + 22 - 1;
        previous = m % 128;
        if (m % 2 == 0) {
            return;
        }
        throw null;
    }
}
