/*
 * Holds a callback delivering a List of AppointmentUser values together with an int position.
 */
package com.app.farmaciasdelahorro.listener.appointment;

import java.util.List;

import app.appointment.model.AppointmentUser;

public interface ProductListCallback {
    void onProductsLoaded(List<AppointmentUser> users,int position);
}
