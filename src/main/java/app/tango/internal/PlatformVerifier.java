package app.tango.internal;

import android.content.Context;

import com.welrorel.protection.functional.OptionalValue;

/**
 * The platform's own app-verification service. No such service is in this tree, so none is
 * found.
 */
public final class PlatformVerifier {
    private PlatformVerifier() {
    }

    public static PlatformVerifier from(Context context) {
        return new PlatformVerifier();
    }

    public final OptionalValue<PlatformVerifier> find() {
        return OptionalValue.empty();
    }
}
