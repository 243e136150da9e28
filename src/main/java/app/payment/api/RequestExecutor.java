package app.payment.api;

import android.content.Context;

import app.dialog.ToastUtils;
import app.logging.Logger;
import checkout.payments.model.ErrorResponse;
import app.payment.api.service.ResponseCallback;
import app.payment.api.service.ResultSupplier;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Instrumented
public class RequestExecutor {
	/**
	 * Created lazily under the class lock and shared by every payment and recurring service.
	 */
	private static RequestExecutor instance;
	public static synchronized RequestExecutor getInstance() {
		if (instance == null) {
			instance = new RequestExecutor();
		}
		return instance;
	}

	/**
	 * The supplier is invoked once per call, so each enqueue gets a fresh Call.
	 */
	public <T> void enqueue(Context context, ResultSupplier<Call<T>> supplier, ResponseCallback<T> callback, String... extras) {
		Call<T> call = supplier.get();
		if (extras != null) {
			// Builds a tagged copy of the request; the enqueued call itself is unchanged
			Request.Builder builder = call.request().newBuilder().tag(extras);
			if (!(builder instanceof Request.Builder)) {
				builder.build();
			} else {
				OkHttp3Instrumentation.build(builder);
			}
		}
		call.enqueue(new Callback<T>() {
			@Override
			public void onFailure(Call<T> call, Throwable t) {
				// On transport failures a toast is shown and onError receives null, unless the call was canceled.
				ToastUtils.showToast(context, t.getMessage());
				if (!call.isCanceled()) {
					callback.onError(null);
				}
			}

			@Override
			public void onResponse(Call<T> call, Response<T> response) {
				handleResponse(call, response);
			}

			private void handleResponse(Call<T> call, Response<T> response) {
				// Canceled calls get no callback at all.
				if (call.isCanceled()) return;

				int responseCode = response.code();
				// Only exactly 200 counts as success. Any other code, including 201 or 204, goes
				// to handleError.
				if (responseCode == 200) {
					callback.onSuccess(response.body());
				} else {
					handleError(response);
				}
			}

			// With no error body, no callback fires. onError may receive null when parsing fails.
			// An exception thrown while parsing is logged and onError receives null; one thrown by onError itself is only logged.
			private void handleError(Response<T> response) {
				try {
					if (response.errorBody() != null) {
						ErrorResponse errorResponse = null;
						try {
							errorResponse = PaymentResponseParser.parse(context, response.errorBody().string());
						} catch (Exception e) {
							Logger.logVerbose("Error : " + e.getMessage());
						}
						callback.onError(errorResponse);
					}

				} catch (Exception e) {
					Logger.logVerbose("Error : " + e.getMessage());
				}
			}
		});
	}
}
