package com.app.farmaciasdelahorro.callbacks;

/** Told when the card's 3-D Secure page of a lab booking returns: details is its redirect result. */
public interface Adyen3DS2LabBookPaymentCallback {
    void onPaymentCaptureSuccess(String details);
}
