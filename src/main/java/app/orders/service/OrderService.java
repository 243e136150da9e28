/*
 * Singleton that turns each OrdersApi endpoint into a callback-style call. Every public method
 * captures its arguments in a RequestSupplier lambda that calls a private builder. It then hands
 * the supplier, a Context and the ResultCallback to the shared ApiRequester. The builder makes an
 * OrdersApi from the inherited api field and returns a new Retrofit Call. Results reach the caller
 * only through the ResultCallback, and no method returns a value or keeps per-request state on the
 * service.
 */
package app.orders.service;

import android.content.Context;

import checkout.payments.model.AppointmentRequest;
import checkout.payments.model.PaymentDeviceRequest;
import checkout.payments.model.PaymentMethodsResponse;

import app.checkout.order.OrderDetail;
import app.checkout.order.OrderFeedback;
import app.checkout.order.OrderListPage;
import app.checkout.order.OrderPage;
import app.checkout.order.Order;
import app.checkout.order.OrderRequest;
import app.checkout.order.OrderResponse;
import app.checkout.order.OrderSummary;
import app.checkout.order.PaymentTransaction;
import app.checkout.order.PrescriptionOrder;
import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.RequestSupplier;
import app.network.api.ResultCallback;
import app.network.model.ApiErrorResponse;
import app.orders.api.OrdersApi;

import java.util.Map;

import retrofit2.Call;

public class OrderService extends BaseApiService {

    /**
     * Private, so getInstance is the only way to get a service; the base URLs go straight to
     * BaseApiService.
     */
    private OrderService(String... baseURL) {
        super(baseURL);
    }

    /**
     * Shared across the process once created, and guarded by the class-level lock of the static
     * synchronized getInstance.
     */
    private static OrderService instance;

    /**
     * Only the first call's baseURL is used. Later calls return the existing instance and ignore
     * their arguments: getInstance("a") followed by getInstance("b") gives the service built with
     * "a" both times.
     */
    public synchronized static OrderService getInstance(String... baseURL) {
        if (instance == null) {
            instance = new OrderService(baseURL);
        }

        return instance;
    }

    private Call<OrderResponse> submitAdditionalAuthRequest(Map<String, String> headers, OrderRequest payload) {
        // A fresh proxy and Call are made each time the supplier is invoked. A Retrofit Call can
        // run only once, so building it here means ApiRequester gets an unexecuted Call every time
        // it asks.
        OrdersApi ordersApi = api.create(OrdersApi.class);
        return ordersApi.submitAdditionalAuth(headers, payload);
    }

    private Call<OrderResponse> createOrderV3Request(Map<String, String> headers, OrderRequest payload) {
        OrdersApi ordersApi = api.create(OrdersApi.class);
        return ordersApi.createOrderV3(headers, payload);
    }

    public void submitAdditionalAuth(final Context context, final Map<String, String> headers, final OrderRequest payload, ResultCallback<OrderResponse> resultCallback) {
        // The lambda defers building the Call until ApiRequester invokes the supplier. headers and
        // payload are captured by reference, so changing the payload before then changes what is
        // sent.
        RequestSupplier<Call<OrderResponse>> requestCallable = () -> submitAdditionalAuthRequest(headers, payload);
        ApiRequester.getInstance().execute(context, requestCallable, resultCallback);
    }

    /**
     * Same flow as submitAdditionalAuth, but sent to the v3 path relative to the base URL instead
     * of the additional-auth path at the host root.
     */
    public void createOrderV3(final Context context, final Map<String, String> headers, final OrderRequest payload, ResultCallback<OrderResponse> resultCallback) {
        RequestSupplier<Call<OrderResponse>> requestCallable = () -> createOrderV3Request(headers, payload);
        ApiRequester.getInstance().execute(context, requestCallable, resultCallback);
    }

    private Call<OrderDetail> submitOrderSummaryRequest(Map<String, String> headers, OrderSummary payload) {
        OrdersApi ordersApi = api.create(OrdersApi.class);
        return ordersApi.submitOrderSummary(headers, payload);
    }

    /**
     * Sends an OrderSummary rather than an OrderRequest and yields an OrderDetail.
     */
    public void submitOrderSummary(final Context context, final Map<String, String> headers, final OrderSummary payload, ResultCallback<OrderDetail> resultCallback) {
        RequestSupplier<Call<OrderDetail>> requestCallable = () -> submitOrderSummaryRequest(headers, payload);
        ApiRequester.getInstance().execute(context, requestCallable, resultCallback);
    }

    private Call<PrescriptionOrder> fetchLastOrderPrescriptionRequest(Map<String, String> headers, String cartId) {
        OrdersApi ordersApi = api.create(OrdersApi.class);
        return ordersApi.fetchLastOrderPrescription(headers, cartId);
    }

    /**
     * The callback comes before cartId here, unlike most methods in this class, so check the
     * argument order when calling.
     */
    public void fetchLastOrderPrescription(final Context context, final Map<String, String> headers, ResultCallback<PrescriptionOrder> resultCallback, final String cartId) {
        RequestSupplier<Call<PrescriptionOrder>> requestCallable = () -> fetchLastOrderPrescriptionRequest(headers, cartId);
        ApiRequester.getInstance().execute(context, requestCallable, resultCallback);
    }

    private Call<OrderListPage> fetchOrdersWithPrescriptionsRequest(Map<String, String> headers) {
        OrdersApi ordersApi = api.create(OrdersApi.class);
        return ordersApi.fetchOrdersWithPrescriptions(headers);
    }

    /**
     * Takes only headers, because the endpoint has no query values and no body.
     */
    public void fetchOrdersWithPrescriptions(final Context context, final Map<String, String> headers, ResultCallback<OrderListPage> resultCallback) {
        RequestSupplier<Call<OrderListPage>> requestCallable = () -> fetchOrdersWithPrescriptionsRequest(headers);
        ApiRequester.getInstance().execute(context, requestCallable, resultCallback);
    }

    private Call<OrderDetail> fetchOrderRequest(Map<String, String> headers, String orderId) {
        OrdersApi ordersApi = api.create(OrdersApi.class);
        return ordersApi.fetchOrder(headers, orderId);
    }

    public void fetchOrder(final Context context, final Map<String, String> headers, final String orderId, ResultCallback<OrderDetail> resultCallback) {
        RequestSupplier<Call<OrderDetail>> requestCallable = () -> fetchOrderRequest(headers, orderId);
        ApiRequester.getInstance().execute(context, requestCallable, resultCallback);
    }

    private Call<OrderPage> fetchOrdersRequest(Map<String, String> headers, String code, String limit, String offset) {
        OrdersApi ordersApi = api.create(OrdersApi.class);
        return ordersApi.fetchOrders(headers, code, limit, offset);
    }

    /**
     * status is passed to the builder's code parameter and ends up as the status query value;
     * limit and offset pass through as strings.
     */
    public void fetchOrders(final Context context, final Map<String, String> headers, final String status, final String limit, final String offset, ResultCallback<OrderPage> resultCallback) {
        RequestSupplier<Call<OrderPage>> requestCallable = () -> fetchOrdersRequest(headers, status, limit, offset);
        ApiRequester.getInstance().execute(context, requestCallable, resultCallback);
    }

    private Call<PaymentMethodsResponse> initializeOrderRequest(Map<String, String> headers, AppointmentRequest payload) {
        OrdersApi ordersApi = api.create(OrdersApi.class);
        return ordersApi.initializeOrder(headers, payload);
    }

    /**
     * Yields a PaymentMethodsResponse for an AppointmentRequest body; it is the one call here
     * whose types come from the payments model package.
     */
    public void initializeOrder(Context context, Map<String, String> headers, AppointmentRequest payload, final ResultCallback<PaymentMethodsResponse> resultCallback) {
        RequestSupplier<Call<PaymentMethodsResponse>> requestCallable = () -> initializeOrderRequest(headers, payload);
        ApiRequester.getInstance().execute(context, requestCallable, resultCallback);
    }

    private Call<OrderDetail> updateOrderRequest(Map<String, String> headers, Order payload, String orderId) {
        OrdersApi ordersApi = api.create(OrdersApi.class);
        return ordersApi.updateOrder(headers, payload, orderId);
    }

    /**
     * orderId comes last, after the callback, and becomes the path value of the PUT.
     */
    public void updateOrder(final Context context, final Map<String, String> headers, final Order order, final ResultCallback<OrderDetail> resultCallback, String orderId) {
        RequestSupplier<Call<OrderDetail>> requestCallable = () -> updateOrderRequest(headers, order, orderId);
        ApiRequester.getInstance().execute(context, requestCallable, resultCallback);
    }

    /**
     * Builder for the v1 tip PUT. The response is parsed as ApiErrorResponse, the same type the v2
     * tip call and the feedback call use.
     */
    private Call<ApiErrorResponse> tipTransaction(Map<String, String> headers, PaymentTransaction payload, String orderId) {
        OrdersApi ordersApi = api.create(OrdersApi.class);
        return ordersApi.sendTipTransaction(headers, payload, orderId);
    }

    public void sendTipTransaction(final Context context, final Map<String, String> headers, final PaymentTransaction payload, ResultCallback<ApiErrorResponse> resultCallback, String orderId) {
        RequestSupplier<Call<ApiErrorResponse>> requestCallable = () -> tipTransaction(headers, payload, orderId);
        ApiRequester.getInstance().execute(context, requestCallable, resultCallback);
    }

    private Call<ApiErrorResponse> sendTipV2Request(Map<String, String> headers, PaymentDeviceRequest body, String orderId) {
        OrdersApi ordersApi = api.create(OrdersApi.class);
        return ordersApi.sendTipTransactionV2(headers, body, orderId);
    }

    /**
     * Unlike sendTipTransaction, orderId comes before the body here and the callback is last.
     */
    public void sendTipV2(final Context context, final Map<String, String> headers, String orderId, PaymentDeviceRequest body, ResultCallback<ApiErrorResponse> resultCallback) {
        RequestSupplier<Call<ApiErrorResponse>> requestCallable = () -> sendTipV2Request(headers, body, orderId);
        ApiRequester.getInstance().execute(context, requestCallable, resultCallback);
    }

    private Call<ApiErrorResponse> submitFeedbackRequest(Map<String, String> headers, OrderFeedback payload, String orderId) {
        OrdersApi ordersApi = api.create(OrdersApi.class);
        return ordersApi.submitFeedback(headers, payload, orderId);
    }

    /**
     * Feedback goes to the feedback path under orderId; as with updateOrder, orderId follows the
     * callback.
     */
    public void submitFeedback(final Context context, final Map<String, String> headers, final OrderFeedback payload, ResultCallback<ApiErrorResponse> resultCallback, String orderId) {
        RequestSupplier<Call<ApiErrorResponse>> requestCallable = () -> submitFeedbackRequest(headers, payload, orderId);
        ApiRequester.getInstance().execute(context, requestCallable, resultCallback);
    }

}
