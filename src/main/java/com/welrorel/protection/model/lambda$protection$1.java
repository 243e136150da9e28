package com.welrorel.protection.model;

/**
 * The part of a challenge that is sent back with the answer.
 */
public final class lambda$protection$1 {
    public final String $$a;

    public lambda$protection$1(String value) {
        this.$$a = value;
    }
}
