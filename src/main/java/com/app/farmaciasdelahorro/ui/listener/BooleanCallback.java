/*
 * Single-method callback that receives one primitive boolean value.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface BooleanCallback {
    void accept(boolean value);
}
