package app.tango.internal;

import android.util.Log;

public final class SdkLog {
    private static final String TAG = "Protection";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
