/*
 * A Gson-mapped appointment type with an id, a description and an enabled flag; it has no
 * accessors, so only Gson reflection sets it.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentType {
    @Expose
    @SerializedName("id")
    private String typeId;
    @Expose
    @SerializedName("description")
    private String typeDescription;
    @Expose
    @SerializedName("enabled")
    private boolean enabled;
}
