package app.tango.o;

import android.content.Context;

/**
 * The guard's fallback, which loads its native library another way. That library is not in this
 * tree, so it cannot run here.
 */
final class ProtectionLoader {
    static ProtectionResult load(Context context, int value) {
        throw new UnsupportedOperationException("native library not available");
    }
}
