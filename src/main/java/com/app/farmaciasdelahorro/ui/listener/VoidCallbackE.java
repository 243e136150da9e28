package com.app.farmaciasdelahorro.ui.listener;

/**
 * Runs when the pickup store is confirmed.
 */
public interface VoidCallbackE {
    void run();
}
