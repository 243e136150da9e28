/*
 * Requests a page of orders and keeps the result in an OrderCache for the OrderCallback to read.
 * One method performs the asynchronous call with the stored session token. Its success path stores
 * the page before notifying, so the callback can read getOrderCache right away.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import app.checkout.order.OrderPage;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.orders.service.OrderService;
import app.storage.Preferences;
import com.app.farmaciasdelahorro.callbacks.OrderCallback;
import com.app.farmaciasdelahorro.callbacks.model.OrderCache;

import java.util.List;
import java.util.Map;

public class OrderRepository {
    private final Context context;
    private final OrderCallback callback;
    /**
     * Created empty in the constructor and overwritten only by a successful response that contains
     * an order list.
     */
    OrderCache orderCache;

    public OrderRepository(Context context, OrderCallback callback) {
        this.context = context;
        this.callback = callback;
        orderCache = new OrderCache();
    }

    /**
     * Calls fetchOrders with "" as the third argument and passes from and to through unchanged.
     */
    public void submitOrder(final String from, final String to) {
        final OrderService orderService = OrderService.getInstance();
        Map<String, String> authToken = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));

        orderService.fetchOrders(context, authToken, "", from, to,
                new ResultCallback<OrderPage>() {
                    @Override
                    public void onSuccess(OrderPage response){
                        // A response whose order list is null is ignored without any callback, so
                        // the cache keeps its previous page.
                        if (callback != null && response != null && response.getOrders() != null) {
                        orderCache.setOrderPage(response);
                        callback.onSuccessOrderResponse();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        // Only the first error message is forwarded. A null or empty error list
                        // leaves the caller without a callback.
                        if (callback != null && errors != null && !errors.isEmpty()) {
                            callback.onFailureOrderResponse(errors.get(0).getMessage());
                        }
                    }
                });
    }

    public OrderCache getOrderCache() {
        return orderCache;
    }
}
