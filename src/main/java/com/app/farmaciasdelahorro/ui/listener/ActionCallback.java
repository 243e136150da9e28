/*
 * Callback with a single no-argument run method for triggering an action.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface ActionCallback {
    void run();
}
