package com.welrorel.protection.model;

/**
 * A signed device report in its text form ($$a).
 */
public final class BuildConfig {
    public final String $$a;

    public BuildConfig(String text) {
        this.$$a = text;
    }
}
