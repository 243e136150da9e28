package com.app.farmaciasdelahorro.ui.listener;

/**
 * A callback with no argument and no result (a dialog's confirm action).
 */
public interface VoidCallbackE {
    void run();
}
