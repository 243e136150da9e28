/*
 * Holds a single goToCart callback with no arguments, separate from the product package's
 * CartActionListener.
 */
package com.app.farmaciasdelahorro.ui.callback;

public interface CartActionListener {
    void goToCart();
}
