/*
 * Declares callbacks for contact editing, loading checkout data, editing the mobile number and
 * selecting a delivery option. The mobile and delivery methods have the same signatures as
 * EditMobileListener and DeliveryOptionListener.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.cart.model.CartIdResponse;
import app.cart.model.CheckoutResponse;
import app.network.model.ApiErrorResponse;

public interface ContactEditListener {

    /**
     * Success hands over a message and two further strings.
     */
    void onSubmitSuccess(String message, String param1, String param2);

    void onFailureSubmit(String errorMessage);

    void onLoadSuccess(CheckoutResponse checkoutResponse, String paymentTypeId);

    void onFailureLoad(String errorMessage);

    void onSuccessEditMobileResponse(ApiErrorResponse response);

    void onFailureEditMobileResponse(String errorMessage);

    void onDeliveryOptionSelected(CartIdResponse response);

    void onFailureDeliveryOption(String errorMessage);
}
