package app.paypal.api;

import app.appointment.model.AppointmentRequest;
import app.paypal.model.BillingAgreementToken;
import app.paypal.model.PaypalOrder;
import app.paypal.model.PaypalOrderRequest;

import java.util.Map;

import q.d_2;
import q.a0.a;
import q.a0.j_2;
import q.a0.o_2;

/**
 * Each endpoint takes a caller-supplied header map next to its request object.
 */
public interface PaypalApi {

    @o_2("/api/paypal/billing-agreements/agreement-tokens")
    d_2<BillingAgreementToken> createBillingAgreementToken(@j_2 Map<String, String> headers,
                                                           @a PaypalOrderRequest request);

    @o_2("api/paypal/orders")
    d_2<PaypalOrder> createOrder(@j_2 Map<String, String> headers,
                                 @a PaypalOrderRequest request);

    /**
     * Answers with the same PaypalOrder type as createOrder.
     */
    @o_2("/api/preappointments")
    d_2<PaypalOrder> createAppointment(@j_2 Map<String, String> headers,
                                       @a AppointmentRequest appointmentRequest);
}
