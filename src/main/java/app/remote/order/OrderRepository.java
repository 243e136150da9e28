/*
 * Keeps one shared client that fetches a payment order's update record by id. loadOrder hands
 * ApiRequester a lambda that builds the PayPalUpdatesApi call with the caller's headers, and the
 * result reaches the listener as a PaymentOrder.
 */
package app.remote.order;

import android.content.Context;

import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;
import app.paypal.updates.PayPalUpdatesApi;

import java.util.Map;

import retrofit2.Call;

public class OrderRepository extends BaseApiService {

    private static OrderRepository instance;

    private OrderRepository(String... services) {
        super(services);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Later calls return
     * that instance and ignore their services argument.
     */
    public synchronized static OrderRepository getInstance(String... services) {
        if (instance == null) {
            instance = new OrderRepository(services);
        }
        return instance;
    }

    public void loadOrder(Context context, Map<String, String> headers, Long orderId, ResultCallback<PaymentOrder> listener) {
        ApiRequester.getInstance().execute(context, () -> fetchOrder(headers, orderId), listener);
    }

    private Call<PaymentOrder> fetchOrder(Map<String, String> headers, Long orderId) {
        return api.create(PayPalUpdatesApi.class).fetchUpdates(headers, orderId);
    }

}
