package com.welrorel.protection.model;

/**
 * The package signature the app was built with, as the app gave it.
 */
public final class SourceVerification {
    public final String signature;

    public SourceVerification(String signature) {
        this.signature = signature;
    }
}
