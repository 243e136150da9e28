/*
 * Serializable request body that holds a list of AppointmentUpdateRequest entries under the JSON
 * key appointmentUsers. Callers fill it through the setter before Gson serializes it.
 */
package com.app.farmaciasdelahorro.model.laboratory;

import app.model.appointments.AppointmentUpdateRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppointmentUsersRequest implements Serializable {

    @SerializedName("appointmentUsers")
    @Expose
    private List<AppointmentUpdateRequest> appointmentUsers;

    /**
     * Stores the given list reference itself; passing null leaves the field null.
     */
    public void setAppointmentUsers(List<AppointmentUpdateRequest> appointmentUsers) {
        this.appointmentUsers = appointmentUsers;
    }

}
