/*
 * Submits a password change request to UserApiClient with headers from the stored ApiSession value
 * and forwards the outcome to a ChangePasswordListener. On success the server's ApiErrorResponse
 * is handed to the listener whole, while a failure reports only the first error message.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.ChangePasswordListener;
import com.pelraro.uiutils.BaseActivity;

import app.network.api.ResultCallback;
import app.user.model.PasswordChangeRequest;
import app.remote.user.UserApiClient;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.storage.Preferences;

import java.util.List;

public class ChangePasswordPresenter {
    private final Context context;
    /**
     * May be null; every callback checks it before reporting.
     */
    private final ChangePasswordListener listener;

    public ChangePasswordPresenter(Context context, ChangePasswordListener listener) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * Returns at once and the result arrives later through the listener. A null result or a null
     * listener on success is ignored, and nothing is kept in this presenter.
     */
    public void changePassword(PasswordChangeRequest request) {
        UserApiClient.getInstance().changePasswordAsync(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), request, new ResultCallback<ApiErrorResponse>() {
            @Override
            public void onSuccess(ApiErrorResponse result) {
                if (result != null && listener != null) {
                    listener.onSuccessChangePasswordResponse(result);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                // Nothing happens for a null or empty error list. Otherwise the context, which
                // must be a BaseActivity, hides its progress before the first message is reported.
                if (errors != null && !errors.isEmpty()) {
                    if (listener != null) {
                        ((BaseActivity)context).hideProgress();
                        listener.onFailureChangePasswordResponse(errors.get(0).getMessage());
                    }
                }
            }
        });
    }

}
