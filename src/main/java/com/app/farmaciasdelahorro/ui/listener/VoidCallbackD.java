package com.app.farmaciasdelahorro.ui.listener;

/**
 * A callback with no argument and no result (load more, retry).
 */
public interface VoidCallbackD {
    void run();
}
