/*
 * Declares callbacks for adding a prescription product, loading prescription products and the last
 * order with a prescription.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.network.model.ApiErrorResponse;

public interface PrescriptionProductListener {
        /**
         * Success of the add delivers an ApiErrorResponse. The other successes carry no data.
         */
        void onSuccessPrescriptionProductAddedResponse(ApiErrorResponse apiErrorResponse);

        void onFailurePrescriptionProductAddedResponse(String errorMessage);

        void onSuccessPrescriptionProductResponse();

        void onSuccessLastOrderWithPrescription();

        void onFailurePrescriptionProductResponse(String errorMessage);

}
