/*
 * Receives an order request's outcome: success, or failure with a message.
 */
package com.app.farmaciasdelahorro.callbacks;

public interface OrderCallback {
    void onSuccessOrderResponse();
    void onFailureOrderResponse(String message);
}
