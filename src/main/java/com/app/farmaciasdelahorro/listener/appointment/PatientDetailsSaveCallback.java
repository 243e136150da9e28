/*
 * Holds a callback pairing a PatientBooking with the int index it is saved at.
 */
package com.app.farmaciasdelahorro.listener.appointment;

import com.app.farmaciasdelahorro.model.PatientBooking;

public interface PatientDetailsSaveCallback {

    void onSavePatientDetails(PatientBooking patientBooking,int index);
}
