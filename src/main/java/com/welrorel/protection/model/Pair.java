package com.welrorel.protection.model;

/**
 * Two values.
 */
public final class Pair<A, B> {
    public final A $$a;
    public final B $$b;

    private Pair(A first, B second) {
        this.$$a = first;
        this.$$b = second;
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<>(first, second);
    }
}
