/*
 * Callback pair for a laboratory search: success, or failure with error text.
 */
package com.app.farmaciasdelahorro.callbacks.listener;

public interface LabSearchListener {

    void onSuccessLabSearchResponse();

    void onFailureLabSearchResponse(String error);
}
