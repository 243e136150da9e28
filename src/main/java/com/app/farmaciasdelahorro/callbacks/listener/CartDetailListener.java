/*
 * Callback pair reporting a cart detail request's success, or failure with a message.
 */
package com.app.farmaciasdelahorro.callbacks.listener;

public interface CartDetailListener {

    void onRequestCartDetailSuccess();

    void onFailureResponseHandle(String errorMsg);
}
