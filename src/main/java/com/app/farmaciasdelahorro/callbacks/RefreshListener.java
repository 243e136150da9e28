/*
 * Declares a data-free success and a message failure.
 */
package com.app.farmaciasdelahorro.callbacks;

public interface RefreshListener {
    void onSuccessResult();

    void onFailureResult(String failureMessage);
}
