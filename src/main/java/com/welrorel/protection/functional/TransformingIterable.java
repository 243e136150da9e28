/*
 * Lazy mapped view over another iterable. transform and transformValues store the source and the
 * function without reading or applying either. Each iterator() call takes a fresh iterator from
 * the source and passes it, together with the function, to MappingIterator.of. As a result, no
 * element is mapped before iteration begins.
 */
package com.welrorel.protection.functional;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Iterable whose elements are the source elements passed through a function.
 */
public final class TransformingIterable<F, T> implements Iterable<T> {
    // Counters that drive the opaque parity checks below.
    private static int seed = 1;
    private static int state;
    private final Function<F, T> function;
    /**
     * Held by reference and read anew on each iterator() call.
     */
    private final Iterable<F> source;

    private TransformingIterable(Iterable<F> iterable, Function<F, T> function) {
        this.source = iterable;
        this.function = function;
    }

    /**
     * Takes the function first and the source second, the reverse of the private constructor's
     * order.
     */
    public static <F, T> Iterable<T> transform(Function<F, T> function, Iterable<F> iterable) {
        com.welrorel.protection.functional.TransformingIterable transformingIterable = new com.welrorel.protection.functional.TransformingIterable(iterable, function);
        int i = seed;
        int i2 = (i ^ 40) + ((i & 40) << 1);
        state = ((i2 ^ (-1)) + ((i2 & (-1)) << 1)) % 128;
        return transformingIterable;
    }

    @SafeVarargs
    public static <F, T> Iterable<T> transformValues(Function<F, T> function, F... fArr) {
        int i = state;
        int i1 = i & 0x39;
        int i2 = (i ^ 0x39 | i1) << 1;
        int i3 = -((i | 0x39) & ~i1);
        int i4 = (i2 & i3) + (i3 | i2);
        seed = i4 % 128;
        int i5 = i4 % 2;
        // Arrays.asList returns a view backed by the varargs array rather than a copy.
        Iterable<T> transformed = transform(function, Arrays.asList(fArr));
        if (i5 == 0) {
            try {
                int i6 = 88 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return transformed;
    }

    @Override
    public final Iterator<T> iterator() {
        int i = state + 66;
        int i1 = ~i + ((i & ~0) << 1);
        seed = i1 % 128;
        int i2 = i1 % 2;
        // A new source iterator per call, so separate iterators over this view advance
        // independently.
        Iterator<T> mapped = MappingIterator.of(this.source.iterator(), this.function);
        int i3 = seed;
        int i4 = (i3 & 0x59) + (i3 | 0x59);
        state = i4 % 128;
        if (i4 % 2 != 0) {
            try {
                int i5 = 82 / 0;
                return mapped;
            } catch (Throwable e) {
                throw e;
            }
        }
        return mapped;
    }
}
