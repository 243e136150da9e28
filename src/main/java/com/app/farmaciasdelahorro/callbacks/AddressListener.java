/*
 * Declares callbacks for address work: cart address changes, adding, updating and deleting
 * addresses, geocoding, reverse lookup by latitude and longitude, and postal-code and address
 * fetches.
 */
package com.app.farmaciasdelahorro.callbacks;

import adyen.address.model.UserAddress;
import app.places.model.GeocodeResponse;

/**
 * Listener interface for address-related operations
 */
public interface AddressListener {
    void onSuccessCartModify(UserAddress userAddress);

    /**
     * This takes an order id as well as the message, so it is a different method from
     * CategoriesListener's one-argument onFailureCartModify.
     */
    void onFailureCartModify(String errorMessage, String orderId);

    void onAddAddressSuccess();

    void onAddressFailure(String errorMessage);

    void onGeoCodeSuccessResponse();

    void onGeoCodeErrorResponse(String errorMessage);

    /**
     * The reverse lookup hands over a GeocodeResponse, while onGeoCodeSuccessResponse carries no
     * data.
     */
    void onGeoDetailsByLatLongSuccessResponse(GeocodeResponse geocodeResponse);

    void onGeoDetailsByLatLongErrorResponse(String errorMessage);

    void onUpdateCartAddressSuccess(UserAddress userAddress);

    void onFetchPostalCodesSuccess();

    void onFetchPostalCodesFailure(String errorMessage);

    void onAddressesFetchFailure(String errorMessage);

    void onAddressesFetchSuccess();

    void onUpdateOrDeleteAddressSuccess(String message);
}
