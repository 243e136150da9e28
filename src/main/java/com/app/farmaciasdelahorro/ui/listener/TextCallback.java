/*
 * Single-method callback receiving a String value through accept.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface TextCallback {
    void accept(String value);
}
