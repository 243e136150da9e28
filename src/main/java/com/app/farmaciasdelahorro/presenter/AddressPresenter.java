/*
 * Drives the address and delivery steps: it reads the form and a shared OrderDetails store, calls
 * the address, cart and places services with the session token and user id saved in Preferences,
 * and reports each outcome to an AddressListener. Where a callback stores a result, it does so
 * before telling the listener, so listener code can read it back through getAddressStore().
 * saveAddress relies on store fields being filled beforehand, and when editing it uses the address
 * held as pricing, which addAddress sets after a create. Most error paths hide the loading
 * indicator and use only the first ApiError; some success paths hide it and others leave that to
 * the listener.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.app.farmaciasdelahorro.binding.RegistrationFormBinding3;
import com.app.farmaciasdelahorro.callbacks.AddressListener;
import com.app.farmaciasdelahorro.callbacks.model.OrderDetails;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.google.gson.Gson;
import com.pelraro.uiutils.BaseActivity;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import app.cart.CartService;
import app.cart.model.AddressSelection;
import app.cart.model.CheckoutDetails;
import app.cart.model.CheckoutResponse;
import app.dialog.ToastUtils;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.network.support.HeaderFactory;
import app.phone.PhoneNumberFormatter;
import app.places.PlacesRepository;
import app.places.model.GeocodeResponse;
import app.text.StringUtils;
import adyen.address.model.Address2;
import adyen.address.model.PostCodeResponse;
import adyen.address.model.UserAddress;
import adyen.address.model.UserAddressResponse;
import adyen.address.service.AddressService;
import app.storage.Preferences;

import java.util.List;

import mx.com.fahorro2.R;

/**
 * Callbacks cast context to both BaseActivity and MainActivity, so the context passed in must be
 * an instance of both types or those casts throw ClassCastException.
 */
public class AddressPresenter {

    private final Context context;
    private final AddressListener listener;
    /**
     * Shared state for the address flow: service callbacks write into it and saveAddress reads its
     * fields, so its contents depend on which calls have already finished.
     */
    private final OrderDetails addressStore;

    public AddressPresenter(Context ctx, AddressListener addressListener) {
        context = ctx;
        listener = addressListener;
        addressStore = new OrderDetails();
    }


    /**
     * Only the address id is always set. A null cartResponse leaves delivery, schedule and final
     * code unset. With isCollect the delivery becomes COLLECT with empty schedule strings.
     * Otherwise the delivery fields are copied only when a delivery option exists. The final code
     * is copied in both cases.
     */
    private CheckoutDetails buildCartRequest(UserAddress selectedAddress, CheckoutResponse cartResponse, boolean isCollect) {
        CheckoutDetails cartRequest = new CheckoutDetails();
        cartRequest.setUserAddressId(selectedAddress.getUserAddressId());
        if (cartResponse != null) {
            if (isCollect) {
                cartRequest.setDelivery("COLLECT");
                cartRequest.setScheduleDate("");
                cartRequest.setScheduleTime("");
            } else if (cartResponse.getDelivaryOption() != null) {
                fillDeliveryFields(cartResponse, cartRequest);
            }
            cartRequest.setFinalCode(cartResponse.getFinalCode());
        }
        return cartRequest;
    }

    /**
     * Always hides the loading indicator, even when errors is null or empty, and then acts on the
     * first error only. The invalid lat/long code goes to the listener so the screen can react to
     * a bad location; every other code becomes a toast.
     */
    private void handleError(List<ApiError> errors) {
        ((MainActivity) context).hideLoading();
        if (listener != null && errors != null && !errors.isEmpty()) {
            if (errors.get(0).getCode().equalsIgnoreCase("error.useraddress.invalid.latlong"))
                listener.onAddressFailure((errors.get(0).getMessage()));
            else
                ToastUtils.showToast(context, errors.get(0).getMessage());
        }
    }

    /**
     * Leaving a collect order by picking an address switches delivery to NOW and clears the
     * schedule. Any other method is kept, and a null or empty schedule date or time is sent as "".
     * For example, a null schedule time becomes "".
     */
    private void fillDeliveryFields(CheckoutResponse cartResponse, CheckoutDetails cartRequest) {
        if (cartResponse.getDeliveryMethod().equalsIgnoreCase("COLLECT")) {
            cartRequest.setDelivery("NOW");
            cartRequest.setScheduleDate("");
            cartRequest.setScheduleTime("");
        } else {
            cartRequest.setDelivery(cartResponse.getDeliveryMethod());
            cartRequest.setScheduleDate(!TextUtils.isEmpty(cartResponse.getScheduleDate()) ? cartResponse.getScheduleDate() : "");
            cartRequest.setScheduleTime(!TextUtils.isEmpty(cartResponse.getScheduleTime()) ? cartResponse.getScheduleTime() : "");
        }
    }

    /**
     * Builds the address from the form and the stored state, then shows loading. If
     * isEditingAddress is true, it updates the address whose id comes from getPricing; otherwise
     * it creates a new one. When cbOtherUser is checked, the contact name, phone and country
     * code come from the form; otherwise they come from the stored customer.
     */
    public void saveAddress(final RegistrationFormBinding3 mBinding) {
        Address2 request = new Address2();
        request.setAddress(AppUtils.getEditableText(mBinding.etAddress.getText()));
        request.setReference(AppUtils.getEditableText(mBinding.etReferencesOfYourAddress.getText()));
        request.setInternalNumber("");
        request.setPostCode(mBinding.actvPostalCode.getText().toString());
        // The same checkbox flag also chooses below whether the contact details come from the form
        // or from the stored customer.
        request.setSelfAddress(mBinding.cbOtherUser.isChecked());
        if (mBinding.cbOtherUser.isChecked()) {
            request.setFirstName(AppUtils.getEditableText(mBinding.etFirstName.getText()));
            request.setLastName(AppUtils.getEditableText(mBinding.etLastName.getText()));
            request.setCountryCode(mBinding.etOtherUserCountryCode.getText().toString());
            request.setTelephone(PhoneNumberFormatter.stripPhoneSymbols(AppUtils.getEditableText(mBinding.etOtherUserMobile.getText())));
        } else {
            request.setFirstName(TextUtils.isEmpty(getAddressStore().getCustomer().getFirstName()) ? "" :
                    getAddressStore().getCustomer().getFirstName());
            request.setLastName(TextUtils.isEmpty(getAddressStore().getCustomer().getLastName())
                    ? "" : getAddressStore().getCustomer().getLastName());
            // A customer with no stored country code is sent with the default "+52".
            request.setCountryCode(TextUtils.isEmpty(getAddressStore().getCustomer().getCountryCode())
                    ? "+52" : getAddressStore().getCustomer().getCountryCode());
            request.setTelephone(TextUtils.isEmpty(getAddressStore().getCustomer().getMobileNumber())
                    ? "" : PhoneNumberFormatter.stripPhoneSymbols(getAddressStore().getCustomer().getMobileNumber()));
        }
        request.setStreet1(AppUtils.getEditableText(mBinding.etAddress.getText()));
        request.setExternalNumber(AppUtils.getEditableText(mBinding.etOutsideNo.getText()));
        // Colony, region id and code, region, city and municipality all come from the store and
        // not from the form, so they must be set before this runs.
        request.setColony(getAddressStore().getStreet());
        request.setCountryId("MX");
        request.setRegionId(getAddressStore().getPaymentToken());
        request.setRegionCode(getAddressStore().getPromoCode());
        request.setRegion(getAddressStore().getEmail());
        request.setCity(getAddressStore().getCity());
        request.setMunicipality(getAddressStore().getReference());
        request.setBetweenCalle1(AppUtils.getEditableText(mBinding.etBetweenCalle1.getText()));
        request.setBetweenCalle2(AppUtils.getEditableText(mBinding.etBetweenCalle2.getText()));
        request.setMotherLastName("");
        request.setStreet2("");
        request.setBusinessName("");
        request.setCompany("");
        // "HOME", "WORK" and "OTHER" are sent as they are. Any other value uses the trimmed
        // etOtherAlias text as a custom alias.
        switch (getAddressStore().getLastName()) {
            case "HOME":
                request.setAlias("HOME");
                break;
            case "WORK":
                request.setAlias("WORK");
                break;
            case "OTHER":
                request.setAlias("OTHER");
                break;
            default:
                request.setAlias(AppUtils.getEditableText(mBinding.etOtherAlias.getText()).trim());
        }
        request.setHomeLocation(false);
        request.setDefaultBilling(true);
        request.setDefaultShipping(true);
        // Latitude and longitude are the store's total and subtotal as strings; both must be
        // non-null or toString() throws.
        request.setLatitude(getAddressStore().getTotal().toString());
        request.setLongitude(getAddressStore().getSubtotal().toString());
        request.setVerified(getAddressStore().isReserved());
        ((BaseActivity) context).showLoading(context.getString(R.string.loading));
        // An existing address is updated, otherwise a new one is created
        if (getAddressStore().isEditingAddress())
            updateAddress(request, getAddressStore().getPricing().getUserAddressId());
        else
            addAddress(request);
    }

    /**
     * On success the created address is saved as the store's pricing, which is the object a later
     * saveAddress call uses for its update id when the editing flag is set. Analytics gets "home",
     * "work" or "other" for the three fixed aliases and an empty type for a custom alias.
     */
    public void addAddress(final Address2 request) {
        AddressService.getInstance().createAddress(context, new ResultCallback<UserAddress>() {
                    @Override
                    public void onSuccess(UserAddress userAddress) {
                        if (userAddress != null && listener != null) {
                            String addressType = "";
                            if (userAddress.getAlias().equalsIgnoreCase("HOME"))
                                addressType = "home";
                            else if (userAddress.getAlias().equalsIgnoreCase("WORK"))
                                addressType = "work";
                            else if (userAddress.getAlias().equalsIgnoreCase("OTHER"))
                                addressType = "other";
                            ((BaseActivity) context)
                                    .getAnalyticsManager()
                                    .logAddressEvent("delivery_address_successful", "NA",
                                            request.getPostCode(), request.getColony(),
                                            request.getMunicipality(), request.getCity(),
                                            request.getRegion(), addressType);

                            // Stored before the listener runs, so onAddAddressSuccess can already
                            // read the new address id.
                            getAddressStore().setPricing(userAddress);
                            listener.onAddAddressSuccess();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        // The failure event carries the first message as a slug of at most 36
                        // characters and the raw alias, not the lowercase type used on success.
                        if (errors != null && !errors.isEmpty())
                            ((BaseActivity) context)
                                    .getAnalyticsManager()
                                    .logAddressEvent("delivery_address_unsuccessful",
                                            StringUtils.truncateAsSlug(errors.get(0).getMessage(), 36),
                                            request.getPostCode(), request.getColony(),
                                            request.getMunicipality(), request.getCity(),
                                            request.getRegion(), request.getAlias());
                        // Runs even when errors is empty, so the loading indicator is still
                        // hidden.
                        handleError(errors);
                    }
                }, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                Preferences.getString(context, "userId", ""), request);
    }

    /**
     * The server's message is handed to the listener on success. On error the loading indicator is
     * hidden and a toast shown only when a listener exists.
     */
    public void deleteAddress(String userAddressId) {
        AddressService.getInstance()
                .deleteAddress(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                        Preferences.getString(context, "userId", ""), userAddressId, new ResultCallback<ApiErrorResponse>() {
                            @Override
                            public void onSuccess(ApiErrorResponse apiErrorResponse) {
                                if (apiErrorResponse != null && listener != null)
                                    listener.onUpdateOrDeleteAddressSuccess(apiErrorResponse.getMessage());
                            }

                            @Override
                            public void onError(List<ApiError> errors) {
                                if (errors != null && !errors.isEmpty()) {
                                    if (listener != null) {
                                        ((MainActivity) context).hideLoading();
                                        ToastUtils.showToast(context, errors.get(0).getMessage());
                                    }
                                }
                            }
                        });
    }

    /**
     * Saves the whole response in the store, tells the listener, then writes the selected-address
     * JSON and the address count to Preferences. Because the listener is called first, those
     * preference values still hold their old contents while onAddressesFetchSuccess runs.
     */
    public void fetchAddresses() {
        AddressService.getInstance().getUserAddresses(context, HeaderFactory.withToken(Preferences.getString(context,
                "ApiSession", "")), Preferences.getString(context, "userId", ""), new ResultCallback<UserAddressResponse>() {
                    @Override
                    public void onSuccess(UserAddressResponse userAddressResponse) {
                        addressStore.setUserAddressResponse(userAddressResponse);
                        listener.onAddressesFetchSuccess();
                        if (!userAddressResponse.getRecords().isEmpty()) {
                            // The first address is stored as the selected one
                            UserAddress record = userAddressResponse.getRecords().get(0);
                            userAddressResponse.getRecords().set(0, record);
                            Gson gson = new Gson();
                            Preferences.putString(context, "SELECTED_ADDRESS_JSON", GsonInstrumentation.toJson(gson, record));
                            Preferences.putInt(context, "USER_TOTAL_ADDRESS_COUNT", userAddressResponse.getRecords().size());

                        } else {
                            // With no addresses the count is reset to 0 and the selected-address
                            // JSON to an empty string, so stale values from an earlier fetch are
                            // cleared.
                            Preferences.putInt(context, "USER_TOTAL_ADDRESS_COUNT", 0);
                            Preferences.putString(context, "SELECTED_ADDRESS_JSON", "");
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty()) {
                            if (listener != null) {
                                ((MainActivity) context).hideLoading();
                                listener.onAddressesFetchFailure(errors.get(0).getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * The postal-code lookup result is kept in the store only when a listener exists.
     * onFetchPostalCodesSuccess takes no argument, so it has to read the result back through
     * getAddressStore().
     */
    public void fetchPostalCodes(String postCode) {
        AddressService.getInstance().findPostCode(context, new ResultCallback<PostCodeResponse>() {
                    @Override
                    public void onSuccess(PostCodeResponse addresses) {
                        if (addresses != null && listener != null) {
                            addressStore.setPostCodeResponse(addresses);
                            listener.onFetchPostalCodesSuccess();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty()) {
                            if (listener != null) {
                                ((MainActivity) context).hideLoading();
                                listener.onFetchPostalCodesFailure(errors.get(0).getMessage());
                            }
                        }
                    }
                }, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                postCode);

    }

    /**
     * Shows loading and updates the cart at CART_ID. It sends the request that buildCartRequest
     * builds from the chosen address and the current cart. The request headers come from
     * buildRequestHeaders, not from withToken as in the other calls here.
     */
    public void modifyCart(final UserAddress selectedAddress, CheckoutResponse cartResponse, boolean isCollect) {
        CartService cartService = CartService.getInstance();
        CheckoutDetails cartRequest = buildCartRequest(selectedAddress, cartResponse, isCollect);
        ((BaseActivity) context).showLoading(context.getString(R.string.loading));
        cartService.updateCartAsync(context, HeaderFactory.buildRequestHeaders(Preferences.getString(context, "ApiSession", ""),
                context), Preferences.getString(context, "CART_ID", ""), cartRequest, new ResultCallback<CheckoutResponse>() {
            @Override
            public void onSuccess(CheckoutResponse cartResponse) {
                if (listener != null && cartResponse != null) {
                    ((MainActivity) context).hideLoading();
                    // The listener gets the address the caller chose, not the CheckoutResponse the
                    // server returned; the callback parameter hides the method's cartResponse
                    // argument.
                    listener.onSuccessCartModify(selectedAddress);

                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                // This error path does not hide the loading indicator that modifyCart showed. It
                // passes both the message and the code so the listener can tell failures apart.
                if (listener != null && errors != null && !errors.isEmpty()) {
                    listener.onFailureCartModify(errors.get(0).getMessage(), errors.get(0).getCode());
                }
            }
        });
    }

    public void updateAddress(Address2 request, final String userAddressId) {
        AddressService.getInstance().updateAddress(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                Preferences.getString(context, "userId", ""), userAddressId, request, new ResultCallback<ApiErrorResponse>() {
                    @Override
                    public void onSuccess(ApiErrorResponse response) {
                        if (response != null && listener != null)
                            listener.onUpdateOrDeleteAddressSuccess(response.getMessage());
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        // Sharing handleError with addAddress means an invalid lat/long code on
                        // edit also reaches onAddressFailure instead of a toast.
                        handleError(errors);
                    }
                });
    }

    /**
     * Resolves a place id through PlacesRepository and stores the result. The listener gets no
     * argument and reads the result back from the store.
     */
    public void geocodeAddress(String placeId) {
        PlacesRepository.getInstance()
                .geocodeByPlaceId(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                        new ResultCallback<GeocodeResponse>() {
                            @Override
                            public void onSuccess(GeocodeResponse geocodeResponse) {
                                if (geocodeResponse != null && listener != null) {
                                    addressStore.setGeocodeResponse(geocodeResponse);
                                    listener.onGeoCodeSuccessResponse();
                                }

                            }

                            @Override
                            public void onError(List<ApiError> errors) {
                                if (errors != null && !errors.isEmpty()) {
                                    if (listener != null) {
                                        ((MainActivity) context).hideLoading();
                                        listener.onGeoCodeErrorResponse(errors.get(0).getMessage());
                                    }
                                }
                            }
                        }, placeId);

    }

    /**
     * Unlike geocodeAddress, the result is both stored and passed straight to the listener.
     */
    public void geocodeByLatLong(String latLng) {
        PlacesRepository.getInstance()
                .geocodeByLatLng(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                        new ResultCallback<GeocodeResponse>() {
                            @Override
                            public void onSuccess(GeocodeResponse geocodeResponse) {
                                if (geocodeResponse != null && listener != null) {
                                    addressStore.setGeocodeResponse(geocodeResponse);
                                    listener.onGeoDetailsByLatLongSuccessResponse(geocodeResponse);
                                }

                            }

                            @Override
                            public void onError(List<ApiError> errors) {
                                if (errors != null && !errors.isEmpty())
                                    if (listener != null) {
                                        ((MainActivity) context).hideLoading();
                                        listener.onGeoDetailsByLatLongErrorResponse(errors.get(0).getMessage());
                                    }
                            }
                        }, latLng);

    }

    /**
     * Returns the live shared instance, not a copy, so changes made through it are the values
     * later saveAddress calls send.
     */
    public OrderDetails getAddressStore() {
        return addressStore;
    }

    /**
     * Sends only the address id to the cart at CART_ID. On success it hides loading and returns
     * the caller's selectedAddress. On error it shows a toast when a listener exists but does not
     * hide loading.
     */
    public void updateCartAddress(String userAddressId, final UserAddress selectedAddress) {
        AddressSelection request = new AddressSelection();
        request.setUserAddressId(userAddressId);
        CartService.getInstance()
                .updateAddressAsync(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                        Preferences.getString(context, "CART_ID", ""), request, new ResultCallback<ApiErrorResponse>() {
                    @Override
                    public void onSuccess(ApiErrorResponse cartResponse) {
                        if (listener != null && cartResponse != null) {
                            ((MainActivity) context).hideLoading();
                            listener.onUpdateCartAddressSuccess(selectedAddress);

                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (listener != null && errors != null && !errors.isEmpty()) {
                            ToastUtils.showToast(context, errors.get(0).getMessage());
                        }
                    }
                });
    }

}
