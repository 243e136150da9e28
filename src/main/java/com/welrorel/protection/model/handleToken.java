package com.welrorel.protection.model;

/**
 * The message the token service sends with a token.
 */
public final class handleToken {
    public final String $$a;

    public handleToken(String message) {
        this.$$a = message;
    }
}
