/*
 * Declares a success that receives an ApiErrorResponse and a message-only failure.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.network.model.ApiErrorResponse;

public interface SimpleResultListener {
    void onSuccessResult(ApiErrorResponse response);

    void onFailureResponse(String errorMessage);
}
