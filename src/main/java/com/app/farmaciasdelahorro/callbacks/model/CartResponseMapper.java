package com.app.farmaciasdelahorro.callbacks.model;

import app.cart.model.CheckoutResponse;

/** The cart the recommendation dialog's presenter last loaded. */
public class CartResponseMapper {

    private CheckoutResponse checkoutResponse;

    public void setCheckoutResponse(CheckoutResponse checkoutResponse) {
        this.checkoutResponse = checkoutResponse;
    }
}
