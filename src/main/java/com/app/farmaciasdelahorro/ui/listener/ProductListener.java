/*
 * Product callbacks for checkout, plus email, add-to-cart and click with strings.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface ProductListener {
    void onCheckout();

    void onSendEmail(String message);

    void onAddToCart(String message);

    void onClickProduct(String message);
}
