package com.app.farmaciasdelahorro.callbacks;

/** Told when the card's 3-D Secure page of a store order returns: details is its redirect result. */
public interface Adyen3DS2PaymentCallback {
    void onPaymentCaptureSuccess(String details);
}
