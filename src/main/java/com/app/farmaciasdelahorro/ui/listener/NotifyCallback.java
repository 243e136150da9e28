/*
 * Notification hook with a single no-argument run method.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface NotifyCallback {
    void run();
}
