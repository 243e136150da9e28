package com.app.farmaciasdelahorro.callbacks;

/** The outcome of a PayPal payment the web view followed: paid, failed, or still pending when the wait ran out. */
public interface PaymentCallback {
    void onPaymentSuccess(String paymentMethodId);

    void onPaymentFailure(String token);

    void onPaymentPending();
}
