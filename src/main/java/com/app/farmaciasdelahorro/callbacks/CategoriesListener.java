/*
 * Declares callbacks for category loading, geocoding and cart modification. The geocode pair has
 * the same signatures as GeoCodeListener.
 */
package com.app.farmaciasdelahorro.callbacks;

public interface CategoriesListener {

        void onSuccessCategoriesResponse();

        void onFailureCategoriesResponse(String errorMessage);

        void onGeoCodeSuccessResponse();

        void onGeoCodeErrorResponse(String errorMessage);

        void onSuccessCartModify();

        /**
         * This takes only a message. It is therefore a different overload from the two-argument
         * onFailureCartModify in AddressListener and ProductListListener.
         */
        void onFailureCartModify(String errorMessage);

}
