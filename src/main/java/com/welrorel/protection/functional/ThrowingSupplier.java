package com.welrorel.protection.functional;

/**
 * Supplies a value on each call, or throws the checked exception type E.
 */
public interface ThrowingSupplier<T, E extends Exception> {
    T get() throws E;
}
