/*
 * Declares place-search callbacks plus a doctor-status success. That success has the same
 * signature as the one in AppointmentStoreListener.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.appointment.model.DoctorAvailabilityResponse;

public interface PlaceSearchListener {
    void onSuccessPlaceSearchResponse();

    void onFailurePlaceSearchResponse(String errorMessage);

    void successfullyGetDoctorStatus(DoctorAvailabilityResponse doctorAvailabilityResponse);
}
