/*
 * Runs account operations against remote services and reports each result to an
 * AccountActionListener. Each method reads the session token from Preferences under "ApiSession",
 * and most also read "userId" (default ""). It builds auth headers and makes one asynchronous call
 * whose callback forwards the first error message or the response. The user profile fetch also
 * stores the returned customer in a CustomerState, which callers read through getProfileStore
 * after the success callback. Error handlers for the deletion warning, logout and delete calls
 * cast the context to hide the loader before notifying.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import app.api.clinic.ClinicAppointmentService;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.network.support.HeaderFactory;
import app.remote.user.UserApiClient;
import app.remote.user.model.UserResponse;
import app.storage.Preferences;
import app.user.model.AccountDeletionWarnings;
import app.user.model.LoginRequest;
import app.crypto.CryptoUtil;
import com.app.farmaciasdelahorro.callbacks.AccountActionListener;
import com.app.farmaciasdelahorro.callbacks.model.CustomerState;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.facebook.FacebookSdk;
import com.pelraro.application.ApplicationController;
import com.pelraro.uiutils.BaseActivity;
import mx.com.fahorro2.R;
import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

/**
 * context must be a BaseActivity, because several error paths cast it to hide the loader.
 */
public class AccountRepository {

    private final Context context;
    /**
     * Created empty in the constructor and filled only when loadUserProfile succeeds with a
     * non-null user.
     */
    CustomerState profileStore;
    /**
     * May be null; every success handler skips notification when it is.
     */
    final AccountActionListener listener;

    public AccountRepository(Context context, AccountActionListener listener) {
        this.context = context;
        this.listener = listener;
        profileStore = new CustomerState();
    }

    /**
     * Fetches the user identified by the stored "userId", which is passed as the last argument.
     */
    public void loadUserProfile() {
        UserApiClient client = UserApiClient.getInstance();
        Map<String, String> authToken = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        client.fetchUserAsync(context, authToken, new ResultCallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response){
                // The customer is stored before the listener is told, so a listener that reads
                // getProfileStore inside onSuccessUserProfileResponse sees the new data. A
                // response without a user produces no callback at all.
                if (listener != null && response != null && response.getUser() != null) {
                    profileStore.setCustomer(response.getUser());
                    listener.onSuccessUserProfileResponse();
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (listener != null) {
                    // Passes the first error message, or an empty string when the error list is
                    // null or empty, so the listener is always notified of failure when it exists.
                    if (errors != null && !errors.isEmpty())
                        listener.onFailureUserProfileResponse(errors.get(0).getMessage());
                    else
                        listener.onFailureUserProfileResponse("");
                }
            }
        }, Preferences.getString(context, "userId", ""));
    }

    /**
     * Fetches the profile picture for the stored "userId" and passes the raw ResponseBody to the
     * listener without reading it.
     */
    public void loadUserProfileImage() {
        UserApiClient client = UserApiClient.getInstance();
        Map<String, String> authToken = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        client.fetchProfilePicAsync(context, authToken,
                new ResultCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response){
                        if (listener != null && response != null) {
                            listener.onSuccessUserProfileImageResponse(response);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (listener != null) {
                            // Same fallback as the profile fetch: the first message, or "" for a
                            // null or empty error list.
                            if (errors != null && !errors.isEmpty())
                                listener.onFailureUserProfileImageResponse(errors.get(0).getMessage());
                            else
                                listener.onFailureUserProfileImageResponse("");
                        }
                    }
                }, Preferences.getString(context, "userId", ""));
    }

    /**
     * Asks ClinicAppointmentService.loadClinics for AccountDeletionWarnings and hands a non-null
     * result to the listener.
     */
    public void loadAccountDeletionWarning() {
        ClinicAppointmentService client = ClinicAppointmentService.getInstance();
        Map<String, String> authToken = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        client.loadClinics(context, authToken, new ResultCallback<AccountDeletionWarnings>() {
            @Override
            public void onSuccess(AccountDeletionWarnings response){
                if (response != null && listener != null) {
                    listener.onSuccessAccountDeletionWarningResponse(response);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                ((BaseActivity) context).hideLoader();
                // The loader is hidden first in every case. When the error list is null or empty,
                // no failure callback follows, so the loader hide is the only visible effect.
                if (listener != null && errors != null && !errors.isEmpty()) {
                    listener.onFailureAccountDeletionWarningResponse(errors.get(0).getMessage());
                }
            }
        });
    }

    /**
     * Calls loadClinicInfo with the session token. A non-null response goes to
     * onSuccessLogoutResponse, and errors follow the same hide-then-notify pattern as the deletion
     * warning.
     */
    public void logout() {
        ClinicAppointmentService client = ClinicAppointmentService.getInstance();
        Map<String, String> authToken = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        client.loadClinicInfo(context, authToken, new ResultCallback<ApiErrorResponse>() {
            @Override
            public void onSuccess(ApiErrorResponse response){
                if (response != null && listener != null) {
                    listener.onSuccessLogoutResponse(response);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                ((BaseActivity) context).hideLoader();
                if (listener != null && errors != null && !errors.isEmpty()) {
                    listener.onFailureLogoutResponse(errors.get(0).getMessage());
                }
            }
        });
    }

    /**
     * Builds a LoginRequest from the locally stored user's email and the encrypted password, then
     * sends it with the stored "userId".
     */
    public void deleteAccount(String password) {
        String userName;
        LoginRequest request = new LoginRequest();
        ClinicAppointmentService client = ClinicAppointmentService.getInstance();
        // The local user is looked up through the application context that FacebookSdk exposes,
        // keyed by the stored "userId".
        UserProfile currentUser = UserDao.getInstance(FacebookSdk.getApplicationContext()).findByUserId(Preferences.getString(FacebookSdk.getApplicationContext(), "userId", ""));
        // When no local user matches, the username is simply left unset and the request is still
        // sent.
        if (currentUser != null) {
            userName = currentUser.getEmail();
            request.setUsername(userName);
        }
        // Surrounding whitespace is removed before encryption, so "  abc " is encrypted as "abc".
        // A null password throws NullPointerException here, before any request is made.
        request.setPassword(CryptoUtil.encrypt(password.trim()));
        request.setUserDevice(AppUtils.createUserInfoForUpdate(ApplicationController.getAppContext()));
        String userId = Preferences.getString(context, "userId", "");
        // Uses buildRequestHeaders with the context rather than withToken, unlike the other calls
        // in this class.
        client.loadClinicDetail(context, HeaderFactory.buildRequestHeaders(Preferences.getString(context, "ApiSession", ""), context), userId, request, new ResultCallback<ApiErrorResponse>() {
            @Override
            public void onSuccess(ApiErrorResponse response){
                if (response != null && listener != null) {
                    // Success is reported through the same onSuccessLogoutResponse callback that
                    // logout uses.
                    listener.onSuccessLogoutResponse(response);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                ((BaseActivity) context).hideLoader();
                if (errors != null && !errors.isEmpty()) {
                    listener.onFailureAccountDeleteError(errors.get(0).getMessage());
                } else {
                    // Falls back to the localized something_went_wrong text when the error list is
                    // null or empty.
                    listener.onFailureAccountDeleteError(context.getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Returns the one CustomerState created in the constructor. It holds a customer only after a
     * successful loadUserProfile.
     */
    public CustomerState getProfileStore() {
        return profileStore;
    }
}
