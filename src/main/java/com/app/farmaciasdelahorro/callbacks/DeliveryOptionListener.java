/*
 * Declares delivery-option callbacks. Selection delivers a CartIdResponse and failure a message.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.cart.model.CartIdResponse;

public interface DeliveryOptionListener {
    void onDeliveryOptionSelected(CartIdResponse response);

    void onFailureDeliveryOption(String failureMessage);
}
