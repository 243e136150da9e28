package app.tango.security;

/**
 * The outcome of an environment check: getCode() is the code asked with when the check passed,
 * another value when it did not; path names what was found.
 */
public final class CheckResult {
    private final int requested;
    private final int code;
    private final Object detail;
    private final String path;

    public CheckResult(int requested, int code, Object detail, String path) {
        this.requested = requested;
        this.code = code;
        this.detail = detail;
        this.path = path;
    }

    public final int getCode() {
        return code;
    }
}
