/*
 * Declares logout callbacks. AccountActionListener repeats both with identical signatures.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.network.model.ApiErrorResponse;

public interface LogoutListener {

    void onSuccessLogoutResponse(ApiErrorResponse apiErrorResponse);

    void onFailureLogoutResponse(String errorMessage);

}
