/*
 * Single-method callback that receives a String input value.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface InputCallback {
    void accept(String value);
}
