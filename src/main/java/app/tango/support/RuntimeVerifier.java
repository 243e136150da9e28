package app.tango.support;

import android.content.Context;

/**
 * Native runtime integrity checks. Their library is not in this tree, so they cannot run here:
 * they fail, and the report records the checks as failed.
 */
public final class RuntimeVerifier {
    public static int verify(int token) throws Exception {
        throw new UnsupportedOperationException("native check not available");
    }

    public static int verifyContext(Context context, int token) throws Exception {
        throw new UnsupportedOperationException("native check not available");
    }

    public static int verifyPackage(Context context, int token) throws Exception {
        throw new UnsupportedOperationException("native check not available");
    }
}
