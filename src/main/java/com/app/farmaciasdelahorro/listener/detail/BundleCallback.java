/*
 * Holds a callback that hands an Android Bundle to the implementer.
 */
package com.app.farmaciasdelahorro.listener.detail;

import android.os.Bundle;

public interface BundleCallback {
    void onBundleReceived(Bundle bundle);
}
