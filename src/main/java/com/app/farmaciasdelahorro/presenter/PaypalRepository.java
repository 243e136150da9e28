/*
 * Loads a payment order by id and routes its status to a PaypalCallback. The session token comes
 * from Preferences, and a single asynchronous call decides which of four listener methods, if any,
 * is invoked.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.remote.order.OrderRepository;
import app.remote.order.PaymentOrder;
import app.storage.Preferences;
import com.app.farmaciasdelahorro.callbacks.PaypalCallback;

import java.util.List;
import java.util.Map;

public class PaypalRepository {
    private final Context context;
    final PaypalCallback listener;

    public PaypalRepository(Context context, PaypalCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The status is compared ignoring case. "approved" reports success and "Failed" reports
     * failure. Any other status, such as "PENDING", shows an alert only when fromNotification is
     * true and otherwise does nothing.
     */
    public void checkPaypalStatus(Long orderId, final boolean fromNotification) {
        OrderRepository client = OrderRepository.getInstance();
        Map<String, String> authToken = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        client.loadOrder(context, authToken, orderId,
                new ResultCallback<PaymentOrder>() {
                    @Override
                    public void onSuccess(PaymentOrder response) {
                        if (listener != null && response != null) {
                            // An approved status passes the whole PaymentOrder to the listener.
                            // The failure branch passes nothing.
                            if (response.getStatus().equalsIgnoreCase("APPROVED")) {
                                listener.onSuccessPaypalResponse(response);
                            } else if (response.getStatus().equalsIgnoreCase("FAILED")) {
                                listener.onFailurePaypalResponse();
                            } else if (fromNotification) {
                                listener.onShowPaypalAlertMessage();
                            }
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        // Forwards the first error message. A null or empty error list produces no
                        // callback.
                        if (listener != null && errors != null && !errors.isEmpty()) {
                            listener.onFailureResponse(errors.get(0).getMessage());
                        }
                    }
                });
    }
}
