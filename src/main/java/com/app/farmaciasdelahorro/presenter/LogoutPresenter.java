package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.LogoutListener;
import com.app.farmaciasdelahorro.callbacks.model.PlaceholderModel;
import com.pelraro.uiutils.BaseActivity;

import app.api.clinic.ClinicAppointmentService;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.network.support.HeaderFactory;
import app.storage.Preferences;

import java.util.List;

/**
 * In the Logout page,  Presenter handles the interaction between the Model and the View.
 */
public class LogoutPresenter {
    final Context context;
    final LogoutListener listener;
    final PlaceholderModel logoutModel;

    /**
     * On an error the loader is hidden when the context is an activity; the settings sheet passes
     * the application context and hides its own progress.
     */
    public LogoutPresenter(Context context, LogoutListener logoutListener) {
        this.context = context;
        this.listener = logoutListener;
        this.logoutModel = new PlaceholderModel();
    }

    /**
     * Process the request and calls the listener's appropriate method on the result of the request.
     */
    public void logout() {
        // Carries the stored session token, read fresh at each call.
        ClinicAppointmentService.getInstance().loadClinicInfo(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                new ResultCallback<ApiErrorResponse>() {
                    @Override
                    public void onSuccess(ApiErrorResponse model) {
                        // The success path only forwards the response. A null response or a null
                        // listener produces no callback.
                        if (model != null && listener != null) {
                            listener.onSuccessLogoutResponse(model);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        // The listener is notified before the loader is hidden, and only when
                        // there is at least one error.
                        if (listener != null && errors != null && !errors.isEmpty()) {
                            listener.onFailureLogoutResponse(errors.get(0).getMessage());
                            if (context instanceof BaseActivity) ((BaseActivity) context).hideLoader();
                        }
                    }
                });
    }
}
