package com.welrorel.protection.model;

/**
 * The digest ($$a) of one signing certificate of the app.
 */
public final class SignatureHash {
    public final String $$a;

    public SignatureHash(String digest) {
        this.$$a = digest;
    }
}
