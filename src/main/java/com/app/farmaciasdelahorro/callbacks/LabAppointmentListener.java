/*
 * Declares callbacks for lab appointments. Success delivers a List of AppointmentRecord and
 * failure a message.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.model.appointments.AppointmentRecord;
import java.util.List;

public interface LabAppointmentListener {
    void onSuccessLabAppointmentResponse(List<AppointmentRecord> appointmentRecords);

    void onFailureLabAppointmentResponse(String failureMessage);
}
