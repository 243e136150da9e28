package com.app.farmaciasdelahorro.ui.listener;

/**
 * Runs when a success message dialog is dismissed.
 */
public interface VoidCallbackB {
    void run();
}
