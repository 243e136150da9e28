package com.app.farmaciasdelahorro.ui.listener;

/**
 * The logout sheet's confirm action.
 */
public interface VoidCallbackA {
    void run();
}
