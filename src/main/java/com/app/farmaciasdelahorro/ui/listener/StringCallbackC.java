package com.app.farmaciasdelahorro.ui.listener;

/**
 * Receives the amount text a sheet collected (tip, donation).
 */
public interface StringCallbackC {
    void accept(String value);
}
