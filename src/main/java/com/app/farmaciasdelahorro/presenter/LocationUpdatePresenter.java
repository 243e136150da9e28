/*
 * Sends order feedback, made of a comment plus a numeric rating, for one order id through
 * OrderService, and reports the outcome to a SimpleResultListener. A success passes the
 * ApiErrorResponse on whole, and a failure passes only the first error message.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import app.network.api.ResultCallback;
import app.orders.service.OrderService;
import app.checkout.order.OrderFeedback;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.storage.Preferences;

import com.app.farmaciasdelahorro.callbacks.SimpleResultListener;

import java.util.List;

public class LocationUpdatePresenter {
    private final Context context;
    /**
     * Package-private and may be null; both callbacks check it before reporting.
     */
    final SimpleResultListener listener;

    public LocationUpdatePresenter(Context context, SimpleResultListener listener) {
        this.context = context;
        this.listener = listener;
    }



    public void updateLocation(String orderId,String rating,String comment) {
        OrderService service = OrderService.getInstance();
        OrderFeedback feedback = new OrderFeedback();
        feedback.setFeedback(comment);
        // The rating string must parse as a double, so "4.5" becomes 4.5. Text such as "four"
        // throws NumberFormatException here, before any request is made.
        feedback.setOrderRating(Double.parseDouble(rating));
        service.submitFeedback(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), feedback, new ResultCallback<ApiErrorResponse>() {
            @Override
            public void onSuccess(ApiErrorResponse result) {
                if (result != null && listener != null) {
                    listener.onSuccessResult(result);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty()) {
                    if (listener != null) {
                        listener.onFailureResponse(errors.get(0).getMessage());
                    }
                }
            }
        },orderId);
    }
}
