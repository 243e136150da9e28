/*
 * Holds one cart id response. The field starts null, and setCartIdResponse replaces it.
 */
package com.app.farmaciasdelahorro.callbacks.model;

import app.cart.model.CartIdResponse;

/**
 * Contenedor que almacena un {@link CartIdResponse}.
 */
public class DetailHolder {
    private CartIdResponse cartIdResponse;

    public void setCartIdResponse(CartIdResponse cartIdResponse) {
        this.cartIdResponse = cartIdResponse;
    }
}
