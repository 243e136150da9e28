/*
 * Sends cart changes for the stored cart and reports the outcome to a CartModifyListener.
 * addToCollection builds a COLLECT delivery request for a store id and hands it to modifyCart.
 * modifyCart calls CartService asynchronously with headers built from the stored ApiSession value
 * and with the CART_ID preference. A successful response is kept in a CategoryListState, which
 * callers read through getCartStore once onSuccessCartModify fires.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import app.network.api.ResultCallback;
import app.cart.CartService;
import app.cart.model.CheckoutDetails;
import app.cart.model.CheckoutResponse;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.storage.Preferences;

import com.app.farmaciasdelahorro.callbacks.CartModifyListener;
import com.app.farmaciasdelahorro.callbacks.model.CategoryListState;
import com.pelraro.uiutils.BaseActivity;

import java.util.List;

import mx.com.fahorro2.R;

/**
 * User-initiated modification of cart.
 */
public class CartPresenter2 {
    private final Context context;
    private final CartModifyListener listener;
    private final CategoryListState cartStore;



    public CartPresenter2(Context context, CartModifyListener listener) {
        this.context = context;
        this.listener = listener;
        this.cartStore = new CategoryListState();
    }

    /**
     * Returns at once. With no listener nothing is stored or reported, only the first error
     * message is passed on, and a null or empty error list is dropped.
     */
    public void modifyCart(CheckoutDetails details) {
        CartService.getInstance().updateCartAsync(context, HeaderFactory.buildRequestHeaders(Preferences.getString(context, "ApiSession", ""), context), Preferences.getString(context, "CART_ID", ""), details, new ResultCallback<CheckoutResponse>() {
            @Override
            public void onSuccess(CheckoutResponse result) {
                if (listener != null && result != null) {
                    cartStore.setCartResponse(result);
                    listener.onSuccessCartModify();
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (listener != null && errors != null && !errors.isEmpty()) {
                    listener.onFailureCartModify(errors.get(0).getMessage());
                }
            }
        });
    }

    /**
     * The context must be a BaseActivity, because the loading indicator is shown on it right after
     * the request is queued.
     */
    public void addToCollection(long storeId) {
        CheckoutDetails args = new CheckoutDetails();
        args.setDelivery("COLLECT");
        args.setFinalCode(storeId);
        modifyCart(args);
        ((BaseActivity) context).showProgress(context.getString(R.string.loading));
    }

    public CategoryListState getCartStore() {
        return cartStore;
    }
}
