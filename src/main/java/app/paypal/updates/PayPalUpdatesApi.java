/*
 * Declares one Retrofit GET that fetches a PaymentOrder by numeric order id.
 */
package app.paypal.updates;

import app.remote.order.PaymentOrder;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

public interface PayPalUpdatesApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @GET("/api/paypal/updates/{orderId}")
    Call<PaymentOrder> fetchUpdates(@HeaderMap Map<String, String> requestHeaders,
                                           @Path("orderId") Long orderId
    );

}
