/*
 * Callback that carries a product id and name after a cart change.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface CartCountListener {
    void cartCount(int productId, String productName);
}
