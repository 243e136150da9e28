/*
 * Declares callbacks for rescheduling an appointment and for slot lookup by filal code. The slot
 * pair has the same signatures as in AppointmentStoreListener.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.appointment.model.AppointmentResponse;
import app.appointment.model.StoreAvailability;

public interface RescheduleAppointmentListener {
    void onRescheduleAppointmentSuccessResponse(AppointmentResponse appointmentResponse);

    void onRescheduleAppointmentErrorResponse(String errorMessage);

    void successfullyGetAppointmentSlotByFilalCode(StoreAvailability storeAvailability);

    void onFailureToGetAppointmentSlotByFilalCode(String errorMessage);

}
