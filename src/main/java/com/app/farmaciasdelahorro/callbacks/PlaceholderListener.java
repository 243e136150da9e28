package com.app.farmaciasdelahorro.callbacks;

/**
 * Listener without callback methods.
 */
public interface PlaceholderListener {
}
