/*
 * Receives the ApiErrorResponse type on success, or a failure message.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.network.model.ApiErrorResponse;

public interface VerifyOtpCallback {
    void onSuccessVerifyOtpEmailOrMobileResponse(ApiErrorResponse response);
    void onFailureVerifyOtpEmailOrMobileResponse(String message);
}
