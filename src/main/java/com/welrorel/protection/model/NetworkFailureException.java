package com.welrorel.protection.model;

import com.welrorel.protection.functional.OptionalValue;

/**
 * The token service could not be reached or did not answer in time.
 */
public final class NetworkFailureException extends ProtectionException {
    public NetworkFailureException(Throwable cause, long time) {
        super(cause, time, OptionalValue.<Long>empty());
    }
}
