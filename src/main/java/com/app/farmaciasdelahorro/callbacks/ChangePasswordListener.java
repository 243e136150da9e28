/*
 * Declares the password-change callbacks. Success receives an ApiErrorResponse and failure
 * receives a message string.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.network.model.ApiErrorResponse;

public interface ChangePasswordListener {

    void onSuccessChangePasswordResponse(ApiErrorResponse response);

    void onFailureChangePasswordResponse(String errorMessage);

}
