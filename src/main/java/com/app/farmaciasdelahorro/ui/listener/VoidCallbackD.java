package com.app.farmaciasdelahorro.ui.listener;

/**
 * Asks a paged list for its next page (load more).
 */
public interface VoidCallbackD {
    void run();
}
