/*
 * Holds a single void callback with no arguments and no result.
 */
package com.app.farmaciasdelahorro.ui.callback;

public interface AddToCartCallback {
    void onAddToCartCallback();
}
