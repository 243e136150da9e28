/*
 * Single-method callback that receives one primitive int value.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface IntCallback {
    void accept(int value);
}
