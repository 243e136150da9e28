package app.tango.security;

/**
 * The outcome of a manifest check: the code asked with, the status found (equal to the code when
 * the check passed) and the entry that failed, if any.
 */
public final class VerificationResult {
    private final int code;
    private final int status;
    private final String entry;

    public VerificationResult(int code, int status, String entry) {
        this.code = code;
        this.status = status;
        this.entry = entry;
    }

    public final int getCode() {
        return code;
    }

    public final int getStatus() {
        return status;
    }

    public final String getEntry() {
        return entry;
    }
}
