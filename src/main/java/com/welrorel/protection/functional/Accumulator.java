package com.welrorel.protection.functional;

/**
 * Two-argument function.
 */
public interface Accumulator<A, B, T> {
    T apply(A a, B b);
}
