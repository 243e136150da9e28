/*
 * Declares callbacks for product search, image upload and reminder details.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.remote.user.model.FileUploadResponse;

public interface MedicineSearchListener {
    void fetchAndSearchListOfProductsApiResponse();
    /**
     * Unlike onReminderDetailsError, this failure carries no message.
     */
    void medicineSearchFail();
    void getUploadImageResponse(FileUploadResponse fileUploadResponse);

    void onReminderDetailsError(String s);
}
