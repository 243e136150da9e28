/*
 * One doctor parsed from JSON inside BranchInfo's doctors list, with a name, an identity card
 * string, an availability flag, a schedule string, start and end times and rest days. Getters
 * expose the name, card, schedule and availability; the times and rest days have no getters here.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class Doctor implements Serializable {

    @SerializedName("doctor")
    @Expose
    private String doctor;
    @SerializedName("identityCard")
    @Expose
    private String identityCard;

    public boolean isAvailable() {
        return available;
    }

    @SerializedName("available")
    @Expose
    private boolean available = false;
    @SerializedName("doctorSchedule")
    @Expose
    private String doctorSchedule;
    @SerializedName("doctorStartTime")
    @Expose
    private String doctorStartTime;
    @SerializedName("doctorEndTime")
    @Expose
    private String doctorEndTime;
    @SerializedName("restDays")
    @Expose
    private List<String> restDays = null;

    public String getDoctor() {
        return doctor;
    }

    public String getDoctorSchedule() {
        return doctorSchedule;
    }

    public String getIdentityCard() {
        return identityCard;
    }
}
