/*
 * Fetches orders with prescriptions through OrderService, using headers from the stored ApiSession
 * value. A successful page is stored in an OrdersWithPrescriptionModel before
 * onFetchOrderWithPrescriptionSuccess fires, so the listener reads it via getStore. On failure the
 * progress indicator is hidden and only the first error message is reported.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.PrescriptionOrderListener;
import com.app.farmaciasdelahorro.callbacks.model.OrdersWithPrescriptionModel;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import app.network.api.ResultCallback;
import app.orders.service.OrderService;
import app.checkout.order.OrderListPage;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.storage.Preferences;

import java.util.List;

public class PrescriptionOrderPresenter {
    private final Context context;
    private final PrescriptionOrderListener listener;
    private final OrdersWithPrescriptionModel store;



    public PrescriptionOrderPresenter(Context context, PrescriptionOrderListener listener) {
        this.context = context;
        this.listener = listener;
        this.store = new OrdersWithPrescriptionModel();
    }

    /**
     * Returns at once. A null page or a null listener leaves the store unchanged and sends no
     * callback.
     */
    public void fetchOrderWithPrescription() {
        OrderService.getInstance().fetchOrdersWithPrescriptions(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), new ResultCallback<OrderListPage>() {
            @Override
            public void onSuccess(OrderListPage result) {
                if (result != null && listener != null) {
                    store.setOrderListPage(result);
                    listener.onFetchOrderWithPrescriptionSuccess();
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty()) {
                    if (listener != null) {
                        ((MainActivity) context).hideProgress();
                        // The context must be a MainActivity for the hideProgress cast above to
                        // succeed.
                        listener.onFetchOrderWithPrescriptionFail(errors.get(0).getMessage());
                    }
                }
            }
        });
    }

    public OrdersWithPrescriptionModel getStore() {
        return store;
    }
}
