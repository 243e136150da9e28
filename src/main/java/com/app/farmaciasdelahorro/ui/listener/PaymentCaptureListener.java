/*
 * Reports a successful payment capture together with its order id.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface PaymentCaptureListener {
    void onPaymentCaptureSuccess(String orderId);
}
