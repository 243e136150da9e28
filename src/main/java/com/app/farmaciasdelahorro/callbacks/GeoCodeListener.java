/*
 * Declares the geocode pair. AddressListener, AppointmentStoreListener and CategoriesListener
 * repeat it with identical signatures.
 */
package com.app.farmaciasdelahorro.callbacks;

public interface GeoCodeListener {

    void onGeoCodeSuccessResponse();

    void onGeoCodeErrorResponse(String errorMessage);

}
