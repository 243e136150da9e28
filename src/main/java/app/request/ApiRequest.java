package app.request;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import n.c0;

import app.dialog.ToastUtils;
import app.logging.Logger;
import app.request.error.ApiError;
import app.request.parser.ErrorParser;

import q.d_2;
import q.f_2;
import q.t;

/**
 * One shared instance enqueues calls for every screen; it holds no per-request state, so reusing
 * it across callers is fine.
 */
@Instrumented
public class ApiRequest {

    private static ApiRequest instance;

    /**
     * Synchronized so two threads calling first at once cannot each create their own instance.
     */
    public static synchronized ApiRequest getInstance() {
        if( instance == null ) {
            instance = new ApiRequest();
        }

        return instance;
    }

    /**
     * Called with no trailing arguments, params is an empty array, not null, so the block below
     * still runs; it is skipped only when null is passed explicitly.
     */
    public <T> void enqueue(final Context context, CallProvider<d_2<T>> callProvider, final RequestCallback<T> callback,
            String... params) {

        // get() is called exactly once per enqueue.
        d_2<T> call = callProvider.get();

        if( params != null ) {
            c0.a requestBuilder = call.request().h().h(params);

            // build through New Relic's instrumentation when it can take the builder
            if(!(requestBuilder instanceof c0.a)) {
                requestBuilder.b();
            } else {
                OkHttp3Instrumentation.build(requestBuilder);
            }

        }

        call.d0(new f_2<T>() {
            @Override
            public void a(d_2<T> call, Throwable t) {
                ToastUtils.show(context, t.getMessage());
            }

            @Override
            public void b(d_2<T> call, t<T> response) {
                handleResponse(call, response);
            }

            private void handleResponse(d_2<T> call, t<T> response) {
                // A canceled call ends here: neither onSuccess nor onError runs.
                if( call.isCanceled() ) return;

                // 200 and 201 succeed whatever response.a() holds; 204 succeeds only when
                // response.a() is null, otherwise it falls through to handleError.
                if( ( response.b() == 204 && response.a() == null ) ||
                    ( response.b() == 201 ) ||
                    ( response.b() == 200 ) ) {
                    callback.onSuccess(response.a());
                    return;
                }

                handleError(response);
            }

            private void handleError(t<T> response) {
                try {
                    // When response.d() is null, the callback gets nothing at all.
                    if( response.d() != null ) {
                        // parse returns null for a body that lacks the expected fields, so onError
                        // can receive null.
                        ApiError error = ErrorParser.parse(context, response.d().string());

                        callback.onError(error);
                    }
                }catch (Exception ex){
                    // Exceptions thrown inside onError are caught here too and only logged.
                    Logger.logVerbose("Error : "+ex.getMessage());
                }
            }
        });
    }

}
