/*
 * Signals a successful payment through one no-argument callback.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface PaymentSuccessListener {
    void onPaymentSuccess();
}
