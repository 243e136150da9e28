package com.welrorel.protection.model;

import com.welrorel.protection.functional.OptionalValue;

/**
 * A token as the token service issued it: $$a the token, Protection how many seconds it lasts,
 * BuildConfig the message that came with it, if any.
 */
public final class TokenRequest {
    public final String $$a;
    public final int Protection;
    public final OptionalValue<handleToken> BuildConfig;

    public TokenRequest(String token, int lifetimeSeconds, OptionalValue<handleToken> message) {
        this.$$a = token;
        this.Protection = lifetimeSeconds;
        this.BuildConfig = message;
    }
}
