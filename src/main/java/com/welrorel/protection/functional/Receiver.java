package com.welrorel.protection.functional;

/**
 * Takes a value.
 */
public interface Receiver<T> {
    void accept(T t);
}
