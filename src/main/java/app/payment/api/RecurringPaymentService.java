/*
 * Singleton client for the recurring-payment endpoints, which list and disable stored payment
 * details. As in the checkout service, each start method defers building its PaymentApi call to a
 * supplier that RequestExecutor invokes and enqueues.
 */
package app.payment.api;

import android.content.Context;

import checkout.payments.model.RecurringDetailRequest;
import checkout.payments.model.ResponseBody;
import checkout.payments.model.SplitPaymentRequest;
import checkout.payments.model.StoredPaymentDetails;
import app.payment.api.service.PaymentApi;
import app.payment.api.service.ResponseCallback;

import java.util.Map;

import retrofit2.Call;

public class RecurringPaymentService extends RecurringService {
	private static RecurringPaymentService instance;
	private RecurringPaymentService(String... extras) {
		super(extras);
	}

	/**
	 * Extras matter only on the first call, which builds the instance and its Retrofit client.
	 */
	public static synchronized RecurringPaymentService getInstance(String... extras) {
		if (instance == null) {
			instance = new RecurringPaymentService(extras);
		}
		return instance;
	}

	private Call listRecurringDetails(Map<String, String> headers, SplitPaymentRequest paymentRequest) {
		return client.create(PaymentApi.class)
				.listRecurringDetails(headers, paymentRequest);
	}

	private Call disableRecurring(Map<String, String> headers, RecurringDetailRequest recurringDetailRequest) {
		return client.create(PaymentApi.class)
				.disableRecurringPayment(headers, recurringDetailRequest);
	}

	public void startListRecurringDetails(Context context, Map<String, String> headers,
										  SplitPaymentRequest paymentRequest,
										  ResponseCallback<StoredPaymentDetails> callback) {
		RequestExecutor.getInstance()
				.enqueue(context, () -> listRecurringDetails(headers, paymentRequest), callback);
	}

	/**
	 * The response type here is the payment model's ResponseBody, not OkHttp's.
	 */
	public void startDisableRecurring(Context context, Map<String, String> headers,
									RecurringDetailRequest recurringDetailRequest,
									ResponseCallback<ResponseBody> callback) {
		RequestExecutor.getInstance()
				.enqueue(context, () -> disableRecurring(headers, recurringDetailRequest), callback);
	}
}
