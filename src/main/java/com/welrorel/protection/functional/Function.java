package com.welrorel.protection.functional;

/**
 * One-argument function.
 */
public interface Function<F, T> {
    T apply(F f);
}
