package com.welrorel.protection.model;

/**
 * The part of a challenge that the answer is computed over.
 */
public final class lambda$createDefaultErrorHandlerMap$6 {
    public final String $$a;

    public lambda$createDefaultErrorHandlerMap$6(String value) {
        this.$$a = value;
    }
}
