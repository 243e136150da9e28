/*
 * Issues three independent remote calls with no shared state beyond the context and view. One is a
 * version lookup by code with guest headers, whose result goes to the CouponListener. The other
 * two are device registration calls made with the stored session token. These two ignore
 * successful responses and only log the first error, so the caller gets no feedback from them.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.CouponListener;
import com.app.farmaciasdelahorro.callbacks.PlaceholderListener;
import com.app.farmaciasdelahorro.callbacks.model.EmptyResult;
import com.app.farmaciasdelahorro.model.DeviceInfo;

import app.logging.Logger;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.network.support.HeaderFactory;
import app.storage.Preferences;
import app.remote.user.UserApiClient;
import app.version.VersionConfigManager;
import app.version.model.VersionResult;

import java.util.List;

/**
 * In the Base , Presenter handles the interaction between the Model and the View.
 */
public class LabRequestPresenter {
    final CouponListener view;
    final PlaceholderListener labRequestModel;
    private final Context context;

    public LabRequestPresenter(Context context, CouponListener view) {
        this.context = context;
        this.view = view;
        this.labRequestModel = new EmptyResult();
    }

    /**
     * Process the request and calls the listener's appropriate method on the result of the Coupon request.
     */
    public void fetchByCode(String carId) {
        // This call sends guest headers, not the session token the other two calls read from
        // preferences.
        VersionConfigManager.getInstance().loadVersion(context, HeaderFactory.guestHeaders(), carId, new ResultCallback<VersionResult>() {
            @Override
            public void onSuccess(VersionResult data) {
                // view is not null-checked in either branch, so the presenter must be built with a
                // non-null CouponListener.
                if (data != null) {
                    view.onDataReceived(data);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty()) {
                    // Only the first error's message reaches the view; a null or empty list
                    // produces no callback.
                    view.onFailureNotice(errors.get(0).getMessage());
                }
            }
        });
    }

    public void submitRequest(DeviceInfo deviceInfo) {
        // The device info is sent with the stored user id, read from preferences at call time and
        // passed as the last argument.
        UserApiClient.getInstance().registerUserDeviceAsync(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), deviceInfo, new ResultCallback<ApiErrorResponse>() {
            @Override
            public void onSuccess(ApiErrorResponse model) {

            }

            @Override
            public void onError(List<ApiError> errors) {
                // Errors are only logged; nothing reaches the view.
                if (errors != null && !errors.isEmpty()) {
                    Logger.logError(errors.get(0).getMessage());
                }
            }
        }, Preferences.getString(context, "userId", ""));
    }

    public void cancelRequest(DeviceInfo deviceInfo) {
        // Unlike submitRequest, this calls registerDeviceAsync and passes no user id.
        UserApiClient.getInstance().registerDeviceAsync(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), deviceInfo, new ResultCallback<ApiErrorResponse>() {
            @Override
            public void onSuccess(ApiErrorResponse model) {

            }

            @Override
            public void onError(List<ApiError> errors) {
                // As in submitRequest, only the first error is logged and a successful response is
                // discarded.
                if (errors != null && !errors.isEmpty()) {
                    Logger.logError(errors.get(0).getMessage());
                }
            }
        });
    }
}
