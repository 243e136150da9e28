/*
 * Signals, with no arguments, that a payment method was added.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface PaymentMethodListener {
    void onPaymentMethodAddedSuccessfully();
}
