/*
 * Runs a Retrofit call asynchronously and turns its outcome into RequestCallback events. enqueue
 * asks the CallProvider for the Call. It optionally passes a tagged request builder through New
 * Relic's OkHttp instrumentation, then enqueues the call. The response is classified by status
 * code, and error bodies go to ErrorParser to become a localized ApiError. A cancelled call
 * produces no callback on either path, though a failure still shows a toast.
 */
package app.request;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import okhttp3.Request;

import app.dialog.ToastUtils;
import app.logging.Logger;
import app.request.error.ApiError;
import app.request.parser.ErrorParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Instrumented
public class ApiRequest {

    private static ApiRequest instance;

    public static synchronized ApiRequest getInstance() {
        if( instance == null ) {
            instance = new ApiRequest();
        }

        return instance;
    }

    public <T> void enqueue(final Context context, CallProvider<Call<T>> callProvider, final RequestCallback<T> callback,
            String... params) {

        Call<T> call = callProvider.get();

        // As a varargs array, params is an empty array when no arguments are given, so this branch
        // is skipped only when null is passed explicitly.
        if( params != null ) {
            Request.Builder requestBuilder = call.request().newBuilder().tag(params);

            // build through New Relic's instrumentation when it can take the builder
            if(!(requestBuilder instanceof Request.Builder)) {
                requestBuilder.build();
            } else {
                OkHttp3Instrumentation.build(requestBuilder);
            }

        }

        call.enqueue(new Callback<T>() {
            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // The toast appears even for a cancelled call; the error callback then gets null
                // because there is no parsed body.
                ToastUtils.showToast(context, t.getMessage());
                if( !call.isCanceled() ) {
                    callback.onError(null);
                }
            }

            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                handleResponse(call, response);
            }

            private void handleResponse(Call<T> call, Response<T> response) {
                // A response that arrives after cancel is dropped silently, so the caller hears
                // nothing.
                if( call.isCanceled() ) return;

                // 200 and 201 succeed whatever response.body() holds; 204 succeeds only when
                // response.body() is null, otherwise it falls through to handleError.
                if( ( response.code() == 204 && response.body() == null ) ||
                    ( response.code() == 201 ) ||
                    ( response.code() == 200 ) ) {
                    callback.onSuccess(response.body());
                    return;
                }

                handleError(response);
            }

            private void handleError(Response<T> response) {
                // delivered prevents a second onError: if the callback itself throws after
                // receiving the parsed error, the catch logs it without calling onError(null).
                boolean delivered = false;
                try {
                    // When response.errorBody() is null, the callback gets nothing at all.
                    if( response.errorBody() != null ) {
                        // ErrorParser returns null for malformed JSON, so the callback can still
                        // receive null here; reading the body with string() can throw, which lands
                        // in the catch.
                        ApiError error = ErrorParser.parse(context, response.errorBody().string());

                        delivered = true;
                        callback.onError(error);
                    }
                }catch (Exception ex){
                    Logger.logVerbose("Error : "+ex.getMessage());
                    if( !delivered ) {
                        callback.onError(null);
                    }
                }
            }
        });
    }

}
