/*
 * Lets a booking list ask for a PatientBooking to be rescheduled or cancelled.
 */
package com.app.farmaciasdelahorro.ui.listener;

import com.app.farmaciasdelahorro.model.PatientBooking;

public interface AppointmentListener {
    void onRescheduleAppointment(PatientBooking booking);

    void onCancelAppointment(PatientBooking booking);
}
