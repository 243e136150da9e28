package app.tango.protection;

import app.tango.internal.PlatformVerifier;

/**
 * The platform verifier a token request is checked with; current() is the one made last.
 */
public final class RuntimeContext {
    private static volatile RuntimeContext current;
    public final PlatformVerifier verifier;

    public RuntimeContext(PlatformVerifier verifier) {
        this.verifier = verifier;
        current = this;
    }

    static RuntimeContext current() {
        return current;
    }
}
