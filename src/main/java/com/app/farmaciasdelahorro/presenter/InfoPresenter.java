/*
 * Loads a single order by id through OrderService with the session token from Preferences. It
 * keeps the result in an InfoStore and tells a SimpleResponseListener whether the call succeeded.
 * The listener gets no data and reads the order back through getInfoStore().
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import app.checkout.order.OrderDetail;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.orders.service.OrderService;
import com.app.farmaciasdelahorro.callbacks.SimpleResponseListener;
import com.app.farmaciasdelahorro.callbacks.model.InfoStore;
import app.storage.Preferences;

import java.util.List;

public class InfoPresenter {

    private final Context context;
    final SimpleResponseListener listener;
    final InfoStore infoStore;


    public InfoPresenter(Context ctx, SimpleResponseListener simpleResponseListener) {
        context = ctx;
        listener = simpleResponseListener;
        infoStore = new InfoStore();

    }

    /**
     * The order is stored only when both it and the listener are non-null. A failure passes only
     * the first error message.
     */
    public void getOrderDetails(String orderId) {
        OrderService.getInstance()
                .fetchOrder(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), orderId,
                        new ResultCallback<OrderDetail>() {
                            @Override
                            public void onSuccess(OrderDetail orderDetail) {
                                if (orderDetail != null && listener != null) {
                                    infoStore.setOrderDetail(orderDetail);
                                    listener.onSuccessResponse();
                                }
                            }

                            @Override
                            public void onError(List<ApiError> errors) {
                                if (errors != null && !errors.isEmpty())
                                    if (listener != null)
                                        listener.onFailureResponse(errors.get(0).getMessage());
                            }
                        });
    }


    /**
     * Holds the last order fetched by getOrderDetails, or nothing before the first success.
     */
    public InfoStore getInfoStore() {
        return infoStore;
    }
}
