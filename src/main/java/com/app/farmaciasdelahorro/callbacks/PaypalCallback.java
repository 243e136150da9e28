/*
 * Receives a PaymentOrder on success, or a plain failure, a failure message, or an alert request.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.remote.order.PaymentOrder;

public interface PaypalCallback {
    void onSuccessPaypalResponse(PaymentOrder paymentOrder);
    void onFailurePaypalResponse();
    void onFailureResponse(String message);
    void onShowPaypalAlertMessage();
}
