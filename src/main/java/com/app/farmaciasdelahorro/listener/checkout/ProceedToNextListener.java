/*
 * Holds a callback passing a mode string, a position and whether a payment method is selected.
 */
package com.app.farmaciasdelahorro.listener.checkout;

public interface ProceedToNextListener {
    void callProceedToNext(String mode,int position,boolean paymentMethodSelected);
}
