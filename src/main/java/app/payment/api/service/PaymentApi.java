/*
 * Retrofit interface for the payment endpoints. Each method POSTs its request model as the body
 * with headers the caller supplies, and each path resolves against the base URL of the Retrofit
 * client that creates the proxy.
 */
package app.payment.api.service;

import checkout.payments.model.PaymentRequest;
import checkout.payments.model.PaymentResult;
import checkout.payments.model.PaymentSubmission;
import checkout.payments.model.RecurringDetailRequest;
import checkout.payments.model.ResponseBody;
import checkout.payments.model.SplitPaymentRequest;
import checkout.payments.model.StoredPaymentDetails;
import checkout.payments.model.StoredPaymentMethods;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.Call;

public interface PaymentApi {
	@POST("v68/payments")
	Call<PaymentResult> submitPayment(@HeaderMap Map<String, String> headers,
			                          @Body PaymentRequest paymentRequest);

	@POST("v68/paymentMethods")
	Call<StoredPaymentMethods> getPaymentMethods(@HeaderMap Map<String, String> headers,
			                                     @Body SplitPaymentRequest paymentRequest);

	/**
	 * Same path as submitPayment; only the body type differs.
	 */
	@POST("v68/payments")
	Call<PaymentResult> submitPaymentDetails(@HeaderMap Map<String, String> headers,
			                                 @Body PaymentSubmission paymentDetailsRequest);

	/**
	 * This method and listRecurringDetails are called through the recurring service's client,
	 * whose base URL differs from the checkout one.
	 */
	@POST("v68/disable")
	Call<ResponseBody> disableRecurringPayment(@HeaderMap Map<String, String> headers,
			                                   @Body RecurringDetailRequest recurringDetailRequest);

	@POST("v68/listRecurringDetails")
	Call<StoredPaymentDetails> listRecurringDetails(@HeaderMap Map<String, String> headers,
			                                        @Body SplitPaymentRequest recurringRequest);
}
