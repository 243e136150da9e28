/*
 * Serializable laboratory record that Gson fills from JSON, holding an identifier, name, address
 * parts, coordinates and a distance. Its natural ordering uses only the distance, so sorting a
 * list of these puts the nearest laboratory first. Code and laboratoryAppointmentTypeId are mapped
 * from JSON but have no getters here.
 */
package com.app.farmaciasdelahorro.model.laboratory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Laboratory implements Serializable, Comparable<Laboratory> {

    @SerializedName("clientLaboratoryId")
    @Expose
    private String clientLaboratoryId;

    @SerializedName("code")
    @Expose
    private long code;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("municipality")
    @Expose
    private String municipality;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("zipCode")
    @Expose
    private String zipCode;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("latitude")
    @Expose
    private double latitude;

    @SerializedName("longitude")
    @Expose
    private double longitude;

    @SerializedName("distance")
    @Expose
    private double distance;

    @SerializedName("laboratoryAppointmentTypeId")
    @Expose
    private String laboratoryAppointmentTypeId;

    /**
     * Orders ascending by distance. For example, a lab at 1.5 compared with one at 3.2 gives a
     * negative result, so the 1.5 lab sorts first. Double.compare ranks NaN above every number and
     * -0.0 below 0.0, so two labs with equal distances return 0. A null argument throws
     * NullPointerException.
     */
    @Override
    public int compareTo(Laboratory lab) {
        return Double.compare(this.distance, lab.getDistance());
    }

    public String getAddress() {
        return address;
    }

    public String getClientLaboratoryId() {
        return clientLaboratoryId;
    }

    public double getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMunicipality() {
        return municipality;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }
}
