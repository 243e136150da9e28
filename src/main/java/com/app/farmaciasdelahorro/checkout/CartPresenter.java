/*
 * Loads cart details for a cart type and keeps the latest result in a ResponseHolder, which the
 * view reads after it is notified. loadCartDetails records the type and calls CartService with the
 * session token from preferences. On success it saves the CheckoutResponse and calls
 * onRequestCartDetailSuccess. On failure it hides MainActivity's loader and passes the first error
 * message, or a generic one, to onFailureResponseHandle.
 */
package com.app.farmaciasdelahorro.checkout;

import android.content.Context;

import app.cart.CartService;
import app.cart.model.CheckoutResponse;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.storage.Preferences;

import com.app.farmaciasdelahorro.callbacks.listener.CartDetailListener;
import com.app.farmaciasdelahorro.callbacks.model.response.ResponseHolder;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import java.util.List;
import java.util.Objects;

import mx.com.fahorro2.R;

public class CartPresenter {
    private final Context context;
    private final CartDetailListener view;
    /**
     * Shared with the view through getModel and getCartState, which return this same instance;
     * each successful load overwrites its response.
     */
    private final ResponseHolder model;

    public CartPresenter(Context context, CartDetailListener view) {
        this.context = context;
        this.view = view;
        model = new ResponseHolder();
    }

    public ResponseHolder getModel() {
        return model;
    }

    /** The store screen's names for getModel and loadCartDetails. */
    public ResponseHolder getCartState() {
        return model;
    }

    /**
     * Only delegates to loadCartDetails.
     */
    public void getCartDetail(String type) {
        loadCartDetails(type);
    }

    public void loadCartDetails(String type) {
        // The type is stored before the request, so the model names the latest requested type even
        // when that request fails.
        model.setName(type);

        CartService.getInstance().getCartsByTypeAsync(
                context,
                HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                type,
                new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse response) {
                        // A null response is reported through the error path, which hides the
                        // loader and shows the generic message.
                        if (view == null) {
                            return;
                        }
                        if (response == null) {
                            onError(null);
                            return;
                        }
                        model.setResponse(response);
                        view.onRequestCartDetailSuccess();
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (view == null) {
                            return;
                        }

                        // context must be a MainActivity here, or the cast throws
                        // ClassCastException.
                        MainActivity activity = (MainActivity) context;
                        Objects.requireNonNull(activity).hideLoader();

                        // When several errors come back, only the first one's message is shown.
                        if (errors != null && !errors.isEmpty()) {
                            view.onFailureResponseHandle(errors.get(0).getMessage());
                        } else {
                            view.onFailureResponseHandle(context.getString(R.string.something_went_wrong));
                        }
                    }
                }
        );
    }
}
