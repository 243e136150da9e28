/*
 * Creates a cart for a guest user and hands the resulting cart id response to a
 * DeliveryOptionListener. fetchHomeData calls CartService.createCartAsync with guest headers, so
 * no session token is sent. On success it stores the response in the DetailHolder before notifying
 * the listener. On failure it hides the BaseActivity progress indicator and reports an error
 * message.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.DeliveryOptionListener;
import com.app.farmaciasdelahorro.callbacks.model.DetailHolder;

import app.network.api.ResultCallback;
import app.cart.CartService;
import app.cart.model.CartIdResponse;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;

import com.pelraro.uiutils.BaseActivity;

import java.util.List;
import java.util.Map;

import mx.com.fahorro2.R;

/**
 * Presenter layer
 */

public class HomePresenter {

    private final Context context;
    private final DetailHolder homeStore;
    private final DeliveryOptionListener listener;

    public HomePresenter(DeliveryOptionListener listener, Context context) {
        this.listener = listener;
        this.context = context;
         homeStore= new DetailHolder();
    }

    public void fetchHomeData() {
        CartService cartService = CartService.getInstance();
        Map<String, String> headers = HeaderFactory.guestHeaders();
        cartService.createCartAsync(context, headers, new ResultCallback<CartIdResponse>() {
            @Override
            public void onSuccess(CartIdResponse cartIdResponse) {
                // Only a non-null response with a listener present reaches the store and the
                // listener; otherwise the result is dropped without any callback.
                if (listener != null && cartIdResponse != null) {
                    homeStore.setCartIdResponse(cartIdResponse);
                    listener.onDeliveryOptionSelected(cartIdResponse);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (listener != null) {
                    ((BaseActivity)context).hideProgress();
                    // The first error's message is used when any exist; an empty list falls back
                    // to the app's something_went_wrong string, so the listener always receives
                    // some message.
                    if(!errors.isEmpty())
                    { listener.onFailureDeliveryOption(errors.get(0).getMessage());

                    }else{
                        listener.onFailureDeliveryOption(context.getString(R.string.something_went_wrong));
                    }
                }

            }
        });
    }
}
