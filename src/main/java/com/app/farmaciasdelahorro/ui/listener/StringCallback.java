/*
 * Single-method String callback; MainView.setStringCallback accepts one of these.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface StringCallback {
    void accept(String value);
}
