/*
 * Runs a Retrofit call built by a supplier and routes its outcome to a ResultCallback, through one
 * lazily created shared instance. execute first lets dismissLoader swap the MainActivity loader
 * for the no-internet screen when offline, then gets the call and enqueues it. An anonymous
 * Callback sorts the result: canceled calls are dropped and a 401 logs out with a session-expired
 * toast. A 502 or a non-IO failure becomes one general ApiError, an IO failure a no-internet
 * error, a non-null body goes to onSuccess, and anything else is parsed from the error body. Most
 * error paths also log the first message, slugged to 60 characters, to a BaseActivity's analytics
 * tracker.
 */
package app.network.api;

import android.content.Context;

import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.LogoutHelper;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.dialog.ToastUtils;
import app.logging.Logger;
import app.network.NetworkMonitor;
import app.network.model.ApiError;
import app.network.support.ErrorParser;
import app.text.StringUtils;

import mx.com.fahorro2.R;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Instrumented
public class ApiRequester {

    private static ApiRequester INSTANCE;

    /**
     * Only for MainActivity and only while offline: the loader is hidden and the no-internet screen
     * shown; otherwise the loader stays as the caller set it.
     */
    private void dismissLoader(Context context) {
        if (context instanceof MainActivity && !NetworkMonitor.isContextConnected(context)) {
            ((MainActivity) context).hideLoader();
            ((MainActivity) context).showNoInternetScreen();
        }
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized ApiRequester getInstance() {
        if (INSTANCE == null)
            INSTANCE = new ApiRequester();
        return INSTANCE;
    }

    /**
     * The context must stay usable until the result arrives, because the callbacks read strings
     * from it and may log out through it.
     */
    public <T> void execute(final Context context, final RequestSupplier<Call<T>> requestSupplier, final ResultCallback<T> callback, String... headers) {

        // This runs before the call is enqueued, so when offline the no-internet screen appears
        // and the call still proceeds, normally failing later with an IOException.
        dismissLoader(context);

        // The supplier is asked once per execute, because a Retrofit call object can be enqueued
        // only once.
        Call<T> call = requestSupplier.get();

        if (headers != null) {

            Request.Builder request = call.request().newBuilder().tag(headers);

            if (!(request instanceof Request.Builder)) {
                request.build();
            } else {
                OkHttp3Instrumentation.build(request);
            }
        }

        // Runs asynchronously: onFailure receives failures and onResponse receives responses, both on the listener
        // below.
        call.enqueue(new Callback<T>() {

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                handleFailure(call, t);
            }

            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                handleSuccessResponse(call, response);
            }

            private void handleSuccessResponse(Call<T> call, Response<T> response) {
                processResponse(call, response);
            }

            private void handleFailure(Call<T> call, Throwable t) {
                // A canceled call produces no callback at all, so the caller hears neither success
                // nor error.
                if (call.isCanceled()) return;

                // IOException covers network failures such as timeouts; they get the localized
                // no-internet text and, unlike the other errors, nothing is sent to analytics.
                if (t instanceof IOException) {
                    showNoInternetError();
                } else {
                    List<ApiError> errors = new ArrayList<>();

                    // The throwable's own message, which may be null, becomes the error message
                    // here.
                    errors.add(new ApiError("something.went_wrong", t.getMessage(), "general"));

                    if (!errors.isEmpty() && context instanceof BaseActivity) {
                        ((BaseActivity) context).getAnalyticsTracker().logGeneralError(StringUtils.truncateAsSlug(errors.get(0).getMessage(), 60));
                    }
                    callback.onError(errors);
                }
            }

            private void showGeneralError() {

                List<ApiError> errors = new ArrayList<>();

                errors.add(new ApiError("something.went_wrong", context.getString(R.string.something_went_wrong), "general"));

                if (!errors.isEmpty() && context instanceof BaseActivity) {
                    ((BaseActivity) context).getAnalyticsTracker().logGeneralError(StringUtils.truncateAsSlug(errors.get(0).getMessage(), 60));
                }
                callback.onError(errors);
            }

            private void showNoInternetError() {
                // Reports the localized no-internet text under the same code as the general error.
                List<ApiError> errors = new ArrayList<>();
                errors.add(new ApiError("something.went_wrong", context.getString(R.string.no_internet_error), "general"));
                callback.onError(errors);
            }


            private void processResponse(Call<T> call, Response<T> response) {
                handleResponse(call, response);
            }

            private void handleResponse(Call<T> call, Response<T> response) {
                if (!call.isCanceled()) {
                    // The 401 path returns without calling the callback, so the caller gets
                    // neither onSuccess nor onError.
                    if (isUnauthorized(response)) {
                        LogoutHelper.logout(context);
                        ToastUtils.showToast(context, context.getResources().getString(R.string.your_session_expired));
                        return;
                    }

                    // 502 is checked before the body, so it always gets the generic localized
                    // message instead of a parsed server error.
                    if (response.code() == 502) {
                        showGeneralError();
                        return;
                    }

                    // Retrofit leaves body() null for non-2xx codes, so a 500 or 404, and also a
                    // 2xx with an empty body, all go to handleErrorResponse.
                    if (response.body() != null) {
                        callback.onSuccess(response.body());
                    } else {
                        handleErrorResponse(response);
                    }
                }
            }

            private void handleErrorResponse(Response<T> response) {
                // errors stays null when there is no error body or reading it throws, and onError
                // then receives null; malformed JSON instead yields an empty list from
                // ErrorParser.
                List<ApiError> errors = null;
                try {
                    if (response.errorBody() != null)
                        errors = ErrorParser.parseErrors(response.errorBody().string());
                } catch (Exception e) {
                    Logger.logVerbose("Error : " + e.getMessage());
                }
                if (errors != null && !errors.isEmpty() && context instanceof BaseActivity) {
                    ((BaseActivity) context).getAnalyticsTracker().logGeneralError(StringUtils.truncateAsSlug(errors.get(0).getMessage(), 60));
                }
                callback.onError(errors);
            }

            // Only 401 counts; a 403 goes through the normal body or error handling.
            private boolean isUnauthorized(Response<T> response) {
                return response.code() == 401;
            }
        });
    }

}
