package app.tango.support;

import android.content.Context;

/**
 * A native integrity check. Its library is not in this tree, so it cannot run here: it fails,
 * and the report records the check as failed.
 */
public final class DeviceVerifier {
    public static int verify(Context context, int token) throws Exception {
        throw new UnsupportedOperationException("native check not available");
    }
}
