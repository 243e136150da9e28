/*
 * Retrofit interface describing the order endpoints; Retrofit generates the implementation, and
 * OrderService creates it and wraps each method. Every method takes a header map whose entries are
 * added to that request, then a body, a path value or query values.
 */
package app.orders.api;

import checkout.payments.model.AppointmentRequest;
import checkout.payments.model.PaymentDeviceRequest;
import checkout.payments.model.PaymentMethodsResponse;

import app.checkout.order.Order;
import app.checkout.order.OrderDetail;
import app.checkout.order.OrderFeedback;
import app.checkout.order.OrderListPage;
import app.checkout.order.OrderPage;
import app.checkout.order.OrderRequest;
import app.checkout.order.OrderResponse;
import app.checkout.order.OrderSummary;
import app.checkout.order.PaymentTransaction;
import app.checkout.order.PrescriptionOrder;
import app.network.model.ApiErrorResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrdersApi {

    /**
     * limit and offset are strings and go out as query text unchanged. Retrofit leaves a null
     * query value out of the URL.
     */
    @GET("api/orders/list")
    Call<OrderPage> fetchOrders(
            @HeaderMap Map<String, String> headers,
            @Query("status") String status,
            @Query("limit") String limit,
            @Query("offset") String offset
    );

    @GET("api/orders/orders-with-prescriptions")
    Call<OrderListPage> fetchOrdersWithPrescriptions(
            @HeaderMap Map<String, String> headers
    );

    /**
     * This path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * in the base URL. The relative paths in this interface are appended to the base URL's path
     * instead.
     */
    @POST("/api/v2/orders/additional-auth")
    Call<OrderResponse> submitAdditionalAuth(
            @HeaderMap Map<String, String> headers, @Body OrderRequest payload
    );

    @POST("api/v3/orders")
    Call<OrderResponse> createOrderV3(
            @HeaderMap Map<String, String> headers, @Body OrderRequest payload
    );

    @POST("api/orders")
    Call<OrderDetail> submitOrderSummary(
            @HeaderMap Map<String, String> headers, @Body OrderSummary payload
    );

    @GET("api/orders/last-order-prescription")
    Call<PrescriptionOrder> fetchLastOrderPrescription(
            @HeaderMap Map<String, String> headers, @Query("cartId") String cardId
    );

    /**
     * Here the order id travels as a query value on the trailing-slash path, while updateOrder and
     * the tip and feedback calls put it into the path.
     */
    @GET("api/orders/")
    Call<OrderDetail> fetchOrder(
            @HeaderMap Map<String, String> headers, @Query("orderId") String code
    );

    @POST("api/v2/orders/initialize")
    Call<PaymentMethodsResponse> initializeOrder(
            @HeaderMap Map<String, String> headers, @Body AppointmentRequest payload
    );

    /**
     * Retrofit URL-encodes the orderId value and puts it in place of the placeholder.
     */
    @PUT("api/orders/{orderId}")
    Call<OrderDetail> updateOrder(
            @HeaderMap Map<String, String> headers, @Body Order payload, @Path("orderId") String code
    );

    @PUT("api/orders/{orderId}/tip-transaction")
    Call<ApiErrorResponse> sendTipTransaction(
            @HeaderMap Map<String, String> headers, @Body PaymentTransaction payload, @Path("orderId") String code
    );

    /**
     * Same path as sendTipTransaction but under v2, with a PaymentDeviceRequest body instead of a
     * PaymentTransaction.
     */
    @PUT("api/v2/orders/{orderId}/tip-transaction")
    Call<ApiErrorResponse> sendTipTransactionV2(
            @HeaderMap Map<String, String> headers, @Body PaymentDeviceRequest payload, @Path("orderId") String code
    );

    @PUT("api/orders/{orderId}/feedback")
    Call<ApiErrorResponse> submitFeedback(
            @HeaderMap Map<String, String> headers, @Body OrderFeedback feedback, @Path("orderId") String code
    );

}
