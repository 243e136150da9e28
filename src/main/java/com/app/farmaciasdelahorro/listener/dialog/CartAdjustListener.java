/*
 * Holds two independent callbacks with no arguments, adjust and delete.
 */
package com.app.farmaciasdelahorro.listener.dialog;

public interface CartAdjustListener {
    void adjust();
    void delete();
}
