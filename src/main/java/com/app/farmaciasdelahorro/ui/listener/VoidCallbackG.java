package com.app.farmaciasdelahorro.ui.listener;

/**
 * Runs once the products a screen sent to the cart were added.
 */
public interface VoidCallbackG {
    void onPerform();
}
