/*
 * Holds a callback passing a boxed Long order number, so it may receive null.
 */
package com.app.farmaciasdelahorro.listener.payment;

public interface PaypalPaymentListener {
    void onPaypalPaymentSuccess(Long orderNumber);
}
