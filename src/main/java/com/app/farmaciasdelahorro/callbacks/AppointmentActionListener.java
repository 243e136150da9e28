/*
 * Declares success and failure callbacks for fetching appointment details and user appointments
 * and for modifying an appointment.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.appointment.model.AppointmentResponse;

public interface AppointmentActionListener {
    void onGetAppointmentDetails();

    void onModifyAppointmentSuccessResponse(AppointmentResponse appointmentResponse);

    void onHandleFailure(String s);

    void onGetUserAppointmentsDetails();

    void onGetAppointmentDetailsFailure(String s);

}
