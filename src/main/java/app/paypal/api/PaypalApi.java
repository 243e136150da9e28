/*
 * Declares the Retrofit endpoints that PaypalService calls; each is a POST with caller-supplied
 * headers and a JSON body.
 */
package app.paypal.api;

import app.appointment.model.AppointmentRequest;
import app.paypal.model.BillingAgreementToken;
import app.paypal.model.PaypalOrder;
import app.paypal.model.PaypalOrderRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface PaypalApi {

    @POST("/api/paypal/billing-agreements/agreement-tokens")
    Call<BillingAgreementToken> createBillingAgreementToken(@HeaderMap Map<String, String> headers,
                                                           @Body PaypalOrderRequest request);

    /**
     * With no leading slash, Retrofit resolves this path against the base URL's path, while the
     * other two, starting with a slash, resolve from the host root.
     */
    @POST("api/paypal/orders")
    Call<PaypalOrder> createOrder(@HeaderMap Map<String, String> headers,
                                 @Body PaypalOrderRequest request);

    @POST("/api/preappointments")
    Call<PaypalOrder> createAppointment(@HeaderMap Map<String, String> headers,
                                       @Body AppointmentRequest appointmentRequest);
}
