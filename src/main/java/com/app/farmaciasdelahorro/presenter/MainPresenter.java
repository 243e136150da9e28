/*
 * Loads categories, reads and changes the cart, and geocodes addresses through asynchronous
 * service calls whose results land in one shared CategoryListState. Each request builds its
 * headers from the stored ApiSession value, and cart changes also use the CART_ID preference.
 * Categories, cart changes and geocoding notify the CategoriesListener after storing their result.
 * The two cart fetches store their result silently, so callers must read getStore later. Failures
 * report the first error message, except in the cart fetches, which drop errors.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.CategoriesListener;
import com.app.farmaciasdelahorro.callbacks.model.CategoryListState;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.network.retrofit.app.category.model.CategoriesResponseModel;
import com.pelraro.uiutils.BaseActivity;

import app.network.api.ResultCallback;
import app.cart.CartService;
import app.cart.model.CheckoutDetails;
import app.cart.model.CheckoutResponse;
import app.checkout.api.CheckoutService;
import app.places.PlacesRepository;
import app.places.model.GeocodeResponse;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.storage.Preferences;

import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

public class MainPresenter {
    private final Context context;
    private final CategoriesListener listener;
    /**
     * Shared by every request below. The cart response from modifyCart, fetchCart or
     * fetchCartDefault overwrites the earlier one, so the last request to finish wins.
     */
    private final CategoryListState store;

    public MainPresenter(Context context, CategoriesListener listener) {
        this.context = context;
        this.listener = listener;
        this.store = new CategoryListState();
    }

    public void fetchCategories() {
        CheckoutService.getInstance().loadCategories(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), new ResultCallback<CategoriesResponseModel>() {
            @Override
            public void onSuccess(CategoriesResponseModel result) {
                if (result != null && listener != null) {
                    store.setCategoriesResponse(result);
                    // The categories are copied into a new ArrayList, so later changes to the
                    // stored list leave the response's own list untouched.
                    store.setCategories(new ArrayList<>(result.getCategoryModels()));
                    // Fires only after both the response and the category list are set, so its
                    // handler can read them from getStore.
                    listener.onSuccessCategoriesResponse();
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty()) {
                    if (listener != null) {
                        listener.onFailureCategoriesResponse(errors.get(0).getMessage());
                    }
                }
            }
        });
    }

    /**
     * Returns at once. On success the cart response is stored and onSuccessCartModify fires; on
     * failure only the first error reaches onFailureCartModify. Nothing is stored or reported when
     * the listener is null.
     */
    public void modifyCart(CheckoutDetails details) {
        CartService.getInstance().updateCartAsync(context, HeaderFactory.buildRequestHeaders(Preferences.getString(context, "ApiSession", ""), context), Preferences.getString(context, "CART_ID", ""), details, new ResultCallback<CheckoutResponse>() {
            @Override
            public void onSuccess(CheckoutResponse result) {
                if (listener != null && result != null) {
                    store.setCartResponse(result);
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
     * Builds a COLLECT delivery for the given store id. The context must be a BaseActivity, since
     * the loading indicator is shown on it once the request is queued.
     */
    public void addToCollection(long storeId) {
        CheckoutDetails args = new CheckoutDetails();
        args.setDelivery("COLLECT");
        args.setFinalCode(storeId);
        modifyCart(args);
        ((BaseActivity) context).showProgress(context.getString(R.string.loading));
    }

    /**
     * Sends the free-text address as the last argument. A success stores the GeocodeResponse in
     * the shared store before onGeoCodeSuccessResponse fires.
     */
    public void geocodeAddress(String address) {
        PlacesRepository.getInstance().geocodeByPlaceId(
                context,
                HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                new ResultCallback<GeocodeResponse>() {
                    @Override
                    public void onSuccess(GeocodeResponse result) {
                        if (result != null && listener != null) {
                            store.setGeocodeResponse(result);
                            listener.onGeoCodeSuccessResponse();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty()) {
                            if (listener != null) {
                                ((MainActivity) context).hideProgress();
                                // The MainActivity cast above requires that the context be a
                                // MainActivity; progress is hidden before the message is reported.
                                listener.onGeoCodeErrorResponse(errors.get(0).getMessage());
                            }
                        }
                    }
                },
                address);
    }

    public CategoryListState getStore() {
        return store;
    }

    /**
     * Loads the cart with the given id and stores it without notifying the listener, yet a null
     * listener still blocks the store update. Errors are ignored and leave the previous cart in
     * place.
     */
    public void fetchCart(String id) {
        CartService.getInstance().getCartAsync(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),  id,new ResultCallback<CheckoutResponse>() {
            @Override
            public void onSuccess(CheckoutResponse result) {
                if (result != null && listener != null) {
                    store.setCartResponse(result);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {

            }
        });
    }

    /**
     * Works like fetchCart but calls getCartsByTypeAsync, with headers built by
     * buildRequestHeaders from the session value and the context.
     */
    public void fetchCartDefault() {
        CartService.getInstance().getCartsByTypeAsync(context, HeaderFactory.buildRequestHeaders(Preferences.getString(context, "ApiSession", ""), context),"", new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse result) {
                        if (result != null && listener != null) {
                            store.setCartResponse(result);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {

                    }
                });
    }
}
