/*
 * Declares mobile-edit callbacks. ContactEditListener declares both with identical signatures.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.network.model.ApiErrorResponse;

public interface EditMobileListener {

    void onSuccessEditMobileResponse(ApiErrorResponse response);

    void onFailureEditMobileResponse(String errorMessage);

}
