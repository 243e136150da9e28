/*
 * Pairs a CheckoutResponse with a name; the response starts as a fresh instance, so getResponse is
 * non-null unless setResponse(null) was called.
 */
package com.app.farmaciasdelahorro.callbacks.model.response;

import app.cart.model.CheckoutResponse;

public class ResponseHolder {
    private CheckoutResponse response = new CheckoutResponse();
    private String name;

    // getters & setters
    public CheckoutResponse getResponse() {
        return response;
    }

    public String getName() {
        return name;
    }

    public void setResponse(CheckoutResponse response) {
        this.response = response;
    }

    public void setName(String name) {
        this.name = name;
    }

}
