package com.welrorel.protection.model;

import com.welrorel.protection.functional.OptionalValue;

/**
 * A challenge request: it names the token held before, if any.
 */
public final class lambda$protection$4 {
    public final OptionalValue<TokenRequest> BuildConfig;

    public lambda$protection$4(OptionalValue<TokenRequest> previous) {
        this.BuildConfig = previous;
    }
}
