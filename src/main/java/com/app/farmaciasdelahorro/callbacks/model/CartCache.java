package com.app.farmaciasdelahorro.callbacks.model;

import app.cart.model.CartCount;
import app.cart.model.CheckoutResponse;

/** The cart presenters' last answers: the cart and its item count (the toolbar badge). */
public class CartCache {

    private CheckoutResponse checkoutResponse;
    private CartCount cartCount;

    public CheckoutResponse getCheckoutResponse() {
        return checkoutResponse;
    }

    public void setCheckoutResponse(CheckoutResponse checkoutResponse) {
        this.checkoutResponse = checkoutResponse;
    }

    public void setCartCount(CartCount cartCount) {
        this.cartCount = cartCount;
    }
}
