package com.welrorel.protection.functional;

/**
 * One-argument function whose apply may throw the checked exception type E.
 */
public interface ThrowingFunction<F, T, E extends Exception> {
    T apply(F f) throws E;
}
