/*
 * Declares the callbacks for account operations: profile fetch, logout, profile image, deletion
 * warnings and account deletion. Success methods carry a result object or nothing. Failure methods
 * carry only a message string.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.network.model.ApiErrorResponse;
import app.user.model.AccountDeletionWarnings;
import okhttp3.ResponseBody;

public interface AccountActionListener {

    void onSuccessUserProfileResponse();

    /**
     * This signature matches LogoutListener's success method, so a class implementing both
     * interfaces needs only one body for it.
     */
    void onSuccessLogoutResponse(ApiErrorResponse apiErrorResponse);

    /**
     * An okhttp3 ResponseBody can be consumed only once and holds resources until it is closed.
     */
    void onSuccessUserProfileImageResponse(ResponseBody profileImageResponse);

    void onSuccessAccountDeletionWarningResponse(AccountDeletionWarnings accountDeletionWarnings);

    void onFailureLogoutResponse(String errorMessage);

    void onFailureUserProfileResponse(String errorMessage);

    void onFailureUserProfileImageResponse(String errorMessage);

    void onFailureAccountDeleteError(String errorMessage);

    void onFailureAccountDeletionWarningResponse(String errorMessage);

}
