/*
 * Declares a data-free success and a message failure for fetching an order with a prescription.
 */
package com.app.farmaciasdelahorro.callbacks;

public interface PrescriptionOrderListener {
    void onFetchOrderWithPrescriptionSuccess();

    void onFetchOrderWithPrescriptionFail(String failureMessage);
}
