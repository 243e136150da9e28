/*
 * Loads the user's saved addresses, submits checkout cart updates and changes the address on the
 * cart, and reports each outcome to a SearchResultListener. Every call builds its auth headers
 * from the "ApiSession" preference and runs asynchronously, so its result arrives later in the
 * anonymous onSuccess or onError. fetchAddresses keeps the last address response in a CartData
 * store and writes the first address and the address count to Preferences for other code to read.
 * Several callbacks cast the context to MainActivity, so the presenter must be built with that
 * activity as its context.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.SearchResultListener;
import com.app.farmaciasdelahorro.callbacks.model.CartData;
import com.app.farmaciasdelahorro.model.Recommendation;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import app.network.api.ResultCallback;
import adyen.address.service.AddressService;
import adyen.address.model.UserAddress;
import adyen.address.model.UserAddressResponse;
import app.cart.CartService;
import app.cart.model.AddressSelection;
import app.orders.CheckoutService;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.storage.Preferences;
import app.dialog.ToastUtils;

import java.util.List;
import java.util.Map;

public class AddressPresenter2 {

    /**
     * Created once per presenter and returned by getResponseStore; each successful fetchAddresses
     * overwrites its address response.
     */
    private final CartData responseStore;
    private final Context context;
    private final SearchResultListener view;

    public AddressPresenter2(Context context, SearchResultListener view) {
        this.context = context;
        this.view = view;
        responseStore = new CartData();
    }

    public void fetchAddresses() {
        AddressService addressService = AddressService.getInstance();
        Map<String, String> apiHeaderToken = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        String userId = Preferences.getString(context, "userId", "");
        addressService.getUserAddresses(this.context, apiHeaderToken, userId, new ResultCallback<UserAddressResponse>() {
            @Override
            public void onSuccess(UserAddressResponse responseData) {
                // A null response or a detached view ends the callback with nothing stored and no
                // preferences written.
                if (responseData == null || AddressPresenter2.this.view == null)
                    return;
                AddressPresenter2.this.responseStore.setAddressResponse(responseData);
                if (!responseData.getRecords().isEmpty()) {
                    // List.set returns the element it replaced, and here it puts the same object
                    // back, so the list is unchanged and defaultAddress is simply the first
                    // record.
                    UserAddress defaultAddress = responseData.getRecords().set(0, responseData.getRecords().get(0));
                    Gson gson = new Gson();
                    // The first address is saved as JSON under "SELECTED_ADDRESS_JSON", serialized
                    // through the New Relic Gson wrapper instead of calling gson.toJson directly.
                    Preferences.putString(AddressPresenter2.this.context, "SELECTED_ADDRESS_JSON", GsonInstrumentation.toJson(gson, defaultAddress));
                    // For a response with three records, the stored count is 3.
                    Preferences.putInt(AddressPresenter2.this.context, "USER_TOTAL_ADDRESS_COUNT", responseData.getRecords().size());
                    // The view is told first, then MainActivity refreshes its delivery label; the
                    // cast throws ClassCastException if the context is any other type.
                    AddressPresenter2.this.view.onAddressesFetchSuccess();
                    ((MainActivity) AddressPresenter2.this.context).refreshDeliveryLabel();
                } else {
                    // With no records, both preferences are reset, the count to 0 and the JSON to
                    // an empty string, so values from an earlier load do not remain.
                    Preferences.putInt(AddressPresenter2.this.context, "USER_TOTAL_ADDRESS_COUNT", 0);
                    Preferences.putString(AddressPresenter2.this.context, "SELECTED_ADDRESS_JSON", "");
                    AddressPresenter2.this.view.onEmptyAddressResponse();
                }
            }

            @Override
            public void onError(List<ApiError> error) {
                // Only the first error is reported; a null or empty list, or a detached view,
                // leaves the loader as it is.
                if (error == null || error.isEmpty() || AddressPresenter2.this.view == null)
                    return;
                ((MainActivity) AddressPresenter2.this.context).hideLoader();
                AddressPresenter2.this.view.onAddressesFetchFailure(error.get(0).getMessage());
            }
        });
    }

    /**
     * Returns the same CartData instance for the presenter's lifetime; it holds address data only
     * after a successful fetchAddresses.
     */
    public CartData getResponseStore() {
        return this.responseStore;
    }

    /**
     * Sends the recommendation through CheckoutService with the session token.
     */
    public void submitRequest(Recommendation request) {
        CheckoutService.getInstance().submitCartUpdate(AddressPresenter2.this.context,
                HeaderFactory.withToken(Preferences.getString(AddressPresenter2.this.context, "ApiSession", "")),
                request,
                new ResultCallback<ApiErrorResponse>() {
                    @Override
                    public void onSuccess(ApiErrorResponse responseData) {
                    }

                    @Override
                    public void onError(List<ApiError> error) {
                        if (error == null || error.isEmpty()) {
                            return;
                        }
                        // Failures reach the user as a toast with the first error's message; the
                        // view is not called.
                        ToastUtils.showToast(AddressPresenter2.this.context, error.get(0).getMessage());
                    }
                });
    }

    /**
     * Points the cart stored under "CART_ID" at the given address id; defaultAddressObj is not
     * sent but is handed back to the view on success, so the caller decides which UserAddress the
     * view receives.
     */
    public void updateCartAddress(final String cartAddressId, final UserAddress defaultAddressObj) {
        AddressSelection addressSelection = new AddressSelection();
        addressSelection.setUserAddressId(cartAddressId);
        CartService.getInstance().updateAddressAsync(this.context, HeaderFactory.withToken(Preferences.getString(this.context, "ApiSession", "")), Preferences.getString(this.context, "CART_ID", ""), addressSelection, new ResultCallback<ApiErrorResponse>() {
            @Override
            public void onSuccess(ApiErrorResponse responseData) {
                // A null response or detached view returns without hiding the loader or notifying
                // the view.
                if (AddressPresenter2.this.view == null || responseData == null) {
                    return;
                }
                ((MainActivity) AddressPresenter2.this.context).hideLoader();
                AddressPresenter2.this.view.onUpdateCartAddressSuccess(defaultAddressObj);
            }

            @Override
            public void onError(List<ApiError> error) {
                if (AddressPresenter2.this.view == null || error == null || error.isEmpty()) {
                    return;
                }
                // Failures show the first error message as a toast and do not call the view.
                ToastUtils.showToast(AddressPresenter2.this.context, error.get(0).getMessage());
            }
        });
    }
}
