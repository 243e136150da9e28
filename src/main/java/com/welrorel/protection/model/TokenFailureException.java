package com.welrorel.protection.model;

import com.welrorel.protection.functional.OptionalValue;

/**
 * The token service answered, but no token came of it.
 */
public final class TokenFailureException extends ProtectionException {
    public TokenFailureException(Throwable cause, long time) {
        super(cause, time, OptionalValue.<Long>empty());
    }

    public TokenFailureException(Throwable cause, long time, OptionalValue<Long> retryAfter) {
        super(cause, time, retryAfter);
    }
}
