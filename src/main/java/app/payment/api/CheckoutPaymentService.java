/*
 * Singleton client for the checkout payment endpoints. Each public start method wraps a PaymentApi
 * call in a supplier and hands it, with the caller's headers and callback, to RequestExecutor,
 * which sends it asynchronously and reports through the callback.
 */
package app.payment.api;

import android.content.Context;

import checkout.payments.model.PaymentRequest;
import checkout.payments.model.PaymentResult;
import checkout.payments.model.PaymentSubmission;
import checkout.payments.model.SplitPaymentRequest;
import checkout.payments.model.StoredPaymentMethods;
import app.payment.api.service.PaymentApi;
import app.payment.api.service.ResponseCallback;

import java.util.Map;

import retrofit2.Call;

public class CheckoutPaymentService extends CheckoutService {
	private static CheckoutPaymentService instance;
	private CheckoutPaymentService(String... extras) {
		super(extras);
	}

	/**
	 * Only the first call's extras reach the constructor; later calls return the existing instance
	 * and ignore theirs.
	 */
	public static synchronized CheckoutPaymentService getInstance(String... extras) {
		if (instance == null) {
			instance = new CheckoutPaymentService(extras);
		}
		return instance;
	}

	/**
	 * A PaymentApi proxy is created from the shared Retrofit client on each request.
	 */
	private Call requestPayment(Map<String, String> headers, PaymentRequest paymentRequest) {
		return client.create(PaymentApi.class)
				.submitPayment(headers, paymentRequest);
	}

	private Call requestPaymentMethods(Map<String, String> headers, SplitPaymentRequest paymentRequest) {
		return client.create(PaymentApi.class)
				.getPaymentMethods(headers, paymentRequest);
	}

	private Call requestPaymentDetails(Map<String, String> headers, PaymentSubmission paymentDetailsRequest) {
		return client.create(PaymentApi.class)
				.submitPaymentDetails(headers, paymentDetailsRequest);
	}

	public void startPayment(Context context, Map<String, String> headers,
							 PaymentRequest paymentRequest,
							 ResponseCallback<PaymentResult> callback) {

		// The lambda defers building the call until enqueue invokes the supplier.
		RequestExecutor.getInstance()
				.enqueue(context, () -> requestPayment(headers, paymentRequest), callback);
	}

	public void startPaymentMethods(Context context, Map<String, String> headers,
									SplitPaymentRequest paymentRequest,
									ResponseCallback<StoredPaymentMethods> callback) {

		RequestExecutor.getInstance()
				.enqueue(context, () -> requestPaymentMethods(headers, paymentRequest), callback);
	}

	/**
	 * Goes through submitPaymentDetails, which posts to the same path as startPayment but with a
	 * PaymentSubmission body.
	 */
	public void startPaymentDetails(Context context, Map<String, String> headers,
									PaymentSubmission paymentSubmissionRequest,
									ResponseCallback<PaymentResult> callback) {

		RequestExecutor.getInstance()
				.enqueue(context, () -> requestPaymentDetails(headers, paymentSubmissionRequest), callback);
	}
}
