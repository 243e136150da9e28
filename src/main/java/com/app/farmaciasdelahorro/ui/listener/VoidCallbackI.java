package com.app.farmaciasdelahorro.ui.listener;

/**
 * Runs on the lab sheet's other-options action.
 */
public interface VoidCallbackI {
    void run();
}
