/*
 * Updates the user profile and uploads a profile picture through one UserApiClient instance, using
 * the stored ApiSession value and the userId preference for both. A successful profile update is
 * inserted through UserDao, kept in a CartEntry store and then announced to the
 * ProfileEditListener. An image upload passes the server's ApiErrorResponse to the listener
 * without storing anything. Either call reports only the first error message on failure.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import app.network.api.ResultCallback;
import app.remote.user.UserApiClient;
import app.remote.user.model.UserResponse;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.storage.Preferences;
import okhttp3.MultipartBody;

import com.app.farmaciasdelahorro.callbacks.ProfileEditListener;
import com.app.farmaciasdelahorro.callbacks.model.CartEntry;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.pelraro.application.ApplicationController;

import java.util.List;

/**
 * Controller for editing the user profile.
 */
public class ProfilePresenter {
    private final Context context;
    private final ProfileEditListener listener;
    /**
     * Holds the UserResponse of the last successful profile update, set through setProduct.
     */
    private final CartEntry store;
    private final UserApiClient service;



    public ProfilePresenter(Context context, ProfileEditListener listener) {
        this.context = context;
        this.listener = listener;
        this.store = new CartEntry();
        this.service = UserApiClient.getInstance();
    }

    public void updateProfile(app.remote.user.model.UserProfile args) {
        service.updateUserAsync(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), args,
                Preferences.getString(context, "userId", ""),new ResultCallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse result) {
                if (result != null && listener != null) {
                    UserProfile user = result.getUser();
                    // Built on the application context from ApplicationController rather than on
                    // the presenter's context.
                    UserDao userDao = new UserDao(ApplicationController.getAppContext());
                    userDao.insert(user);
                    store.setProduct(result);
                    // Reported last, after the user is inserted and the response stored, so the
                    // handler can read both.
                    listener.onSuccessEditProfileResponse();
                }
            }

            @Override
            public void onError(List<ApiError> errors) {

                if (errors != null && !errors.isEmpty()) {
                    if (listener != null) {
                        listener.onFailureEditProfileResponse(errors.get(0).getMessage());
                    }
                }
            }
        });
    }


    public CartEntry getStore() {
        return store;
    }

    /**
     * Uses bearerHeaders rather than withToken for the session value, and passes the userId
     * preference as the last argument.
     */
    public void uploadProfileImage(MultipartBody.Part image) {
        service.uploadProfilePicAsync(context, HeaderFactory.bearerHeaders(Preferences.getString(context, "ApiSession", "")), image, new ResultCallback<ApiErrorResponse>() {
            @Override
            public void onSuccess(ApiErrorResponse result) {
                if (result != null && listener != null){
                    listener.onSuccessProfileUploadResponse(result);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty()) {
                    if (listener != null) {
                        listener.onFailureProfileUploadResponse(errors.get(0).getMessage());
                    }
                }
            }
        }, Preferences.getString(context, "userId", ""));
    }
}
