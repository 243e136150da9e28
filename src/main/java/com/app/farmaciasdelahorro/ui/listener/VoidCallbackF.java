package com.app.farmaciasdelahorro.ui.listener;

/**
 * Runs when the user goes on with an existing prescription.
 */
public interface VoidCallbackF {
    void run();
}
