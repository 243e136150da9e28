package com.welrorel.protection.model;

import com.welrorel.protection.functional.Result;

/**
 * A value with the uptime (ms) it was made at and how long (ms) it stays good.
 */
public final class TimedResult<T> {
    private final T value;
    public final long timestamp;
    public final long lifetime;

    public TimedResult(T value, long timestamp, long lifetime) {
        this.value = value;
        this.timestamp = timestamp;
        this.lifetime = lifetime;
    }

    /**
     * A failed result that lasts until the failure's retry time, or not at all.
     */
    public static <T> TimedResult<Result<T, ProtectionException>> failed(ProtectionException failure) {
        return new TimedResult<>(Result.<T, ProtectionException>ofError(failure), failure.$$a,
                failure.ErrorHandler.orElse(0L));
    }

    public final T get() {
        return value;
    }

    public final <U> TimedResult<U> withValue(U other) {
        return new TimedResult<>(other, timestamp, lifetime);
    }

    /**
     * How old (ms) this result is at the given uptime.
     */
    public final long offsetFrom(long now) {
        return now - timestamp;
    }

    public final boolean isValidAt(long now) {
        return now >= timestamp && now - timestamp < lifetime;
    }
}
