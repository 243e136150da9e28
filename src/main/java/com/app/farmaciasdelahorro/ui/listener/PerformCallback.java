/*
 * Single callback, onPerform, that takes no arguments and returns nothing.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface PerformCallback {
    void onPerform();
}
