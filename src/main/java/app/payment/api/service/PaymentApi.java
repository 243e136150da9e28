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

import q.a0.a;
import q.a0.j_2;
import q.a0.o_2;
import retrofit2.Call;

/**
 * Paths are relative to whichever client creates this interface. "v68/disable" on the recurring
 * client resolves to .../Recurring/v68/disable, and "v68/payments" on the checkout client resolves
 * to .../checkout/v68/payments.
 */
public interface PaymentApi {
	@o_2("v68/payments")
	Call<PaymentResult> submitPayment(@j_2 Map<String, String> headers,
			                          @a PaymentRequest paymentRequest);

	@o_2("v68/paymentMethods")
	Call<StoredPaymentMethods> getPaymentMethods(@j_2 Map<String, String> headers,
			                                     @a SplitPaymentRequest paymentRequest);

	@o_2("v68/payments")
	Call<PaymentResult> submitPaymentDetails(@j_2 Map<String, String> headers,
			                                 @a PaymentSubmission paymentDetailsRequest);

	@o_2("v68/disable")
	Call<ResponseBody> disableRecurringPayment(@j_2 Map<String, String> headers,
			                                   @a RecurringDetailRequest recurringDetailRequest);

	@o_2("v68/listRecurringDetails")
	Call<StoredPaymentDetails> listRecurringDetails(@j_2 Map<String, String> headers,
			                                        @a SplitPaymentRequest recurringRequest);
}
