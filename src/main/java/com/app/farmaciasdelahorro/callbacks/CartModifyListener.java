/*
 * Declares a success callback with no data and a message-only failure for cart modification.
 */
package com.app.farmaciasdelahorro.callbacks;

public interface CartModifyListener {
    void onSuccessCartModify();

    void onFailureCartModify(String failureMessage);
}
