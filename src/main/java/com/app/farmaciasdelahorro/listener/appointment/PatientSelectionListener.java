/*
 * Holds a callback that hands the implementer a single SlotsForDate value.
 */
package com.app.farmaciasdelahorro.listener.appointment;

import com.app.farmaciasdelahorro.model.SlotsForDate;

public interface PatientSelectionListener {

    void onPatientSelected(SlotsForDate patientBooking);
}
