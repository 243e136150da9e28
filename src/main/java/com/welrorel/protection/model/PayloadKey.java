package com.welrorel.protection.model;

/**
 * The name ($$a) under which the SDK sends its own entry in a challenge request.
 */
public final class PayloadKey {
    public final String $$a;

    public PayloadKey(String name) {
        this.$$a = name;
    }
}
