/*
 * A plain success callback with no data, paired with a message-only failure.
 */
package com.app.farmaciasdelahorro.callbacks;

public interface BasicResponseListener {
    void onSuccessResponse();
    void onFailureResponse(String errorMessage);
}
