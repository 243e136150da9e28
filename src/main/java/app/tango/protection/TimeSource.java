package app.tango.protection;

import android.os.SystemClock;

final class TimeSource {
    static Long now() {
        return SystemClock.elapsedRealtime();
    }
}
