package com.welrorel.protection.model;

import com.welrorel.protection.functional.OptionalValue;

/**
 * A token could not be had. $$a is the uptime (ms) when that was known; ErrorHandler, when
 * present, is how long (ms) to wait before asking again.
 */
public class ProtectionException extends Exception {
    public final long $$a;
    public final OptionalValue<Long> ErrorHandler;

    public ProtectionException(Throwable cause, long time, OptionalValue<Long> retryAfter) {
        super(cause);
        this.$$a = time;
        this.ErrorHandler = retryAfter;
    }
}
