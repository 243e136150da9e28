package com.welrorel.protection.model;

/**
 * The text form ($$a) of a T, as it is sent.
 */
public final class EncryptClass<T> {
    public final String $$a;

    public EncryptClass(String text) {
        this.$$a = text;
    }
}
