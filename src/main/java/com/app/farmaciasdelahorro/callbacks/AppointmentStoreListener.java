/*
 * Declares callbacks for appointment-store lookups: doctor status, the list of stores, slots by
 * filal code, and geocoding. Each success method receives its typed result and each failure method
 * receives a message.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.appointment.model.DoctorAvailabilityResponse;
import app.appointment.model.StoreAvailability;
import com.app.farmaciasdelahorro.model.StoreLocation;
import java.util.List;

public interface AppointmentStoreListener {
    void onFailGetDoctorStatus(String errorMessage);

    void onFailureToGetListOfAppointmentStores(String errorMessage);

    void onFailureToGetAppointmentSlotByFilalCode(String errorMessage);

    void onGeoCodeSuccessResponse();

    void onGeoCodeErrorResponse(String errorMessage);

    void successfullyGetDoctorStatus(DoctorAvailabilityResponse doctorAvailabilityResponse);

    /**
     * The available stores arrive as a List of StoreLocation.
     */
    void successfullyGetListOfAppointmentStores(List<StoreLocation> availableStores);

    void successfullyGetAppointmentSlotByFilalCode(StoreAvailability storeAvailability);
}
