package app.tango.data;

import app.tango.protection.RetryLaterException;

/**
 * A bundle could not be read or written.
 */
public final class EntryBundleException extends RetryLaterException {
    public EntryBundleException(Throwable cause) {
        super(cause);
    }
}
