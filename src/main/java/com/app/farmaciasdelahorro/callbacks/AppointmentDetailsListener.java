/*
 * Declares appointment-detail callbacks, plus a postal-code success that carries a
 * PostCodeResponse.
 */
package com.app.farmaciasdelahorro.callbacks;

import adyen.address.model.PostCodeResponse;

public interface AppointmentDetailsListener {
    void onGetAppointmentDetails();

    void onGetAppointmentDetailsFailure(String s);

    void onFetchPostalCodesSuccess(PostCodeResponse response);
}
