/*
 * Declares callbacks for profile image upload and profile edit. Upload success delivers an
 * ApiErrorResponse. Edit success carries no data.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.network.model.ApiErrorResponse;

public interface ProfileEditListener {

    void onSuccessProfileUploadResponse(ApiErrorResponse apiErrorResponse);

    void onFailureProfileUploadResponse(String errorMessage);

    void onSuccessEditProfileResponse();

    void onFailureEditProfileResponse(String errorMessage);

}
