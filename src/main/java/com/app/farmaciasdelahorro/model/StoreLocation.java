/*
 * A store's location and consultant details parsed by Gson: store code and name, address parts,
 * coordinates, consultant and the appointment type offered.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreLocation implements Serializable {
    /**
     * The JSON key differs from the field name, so the annotation must match the server's key; an
     * absent key gives 0.
     */
    @Expose
    @SerializedName("filalCode")
    private long storeCode;

    @Expose
    @SerializedName("storeName")
    private String storeName;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("postalCode")
    private String postalCode;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("county")
    private String county;

    /**
     * Coordinates stay as strings, so callers must parse them before any numeric use.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    @Expose
    @SerializedName("consultantId")
    private long consultantId;

    @Expose
    @SerializedName("consultantName")
    private String consultantName;

    /**
     * This nested object is parsed through AppointmentType's own key mappings.
     */
    @Expose
    @SerializedName("appointmentType")
    private AppointmentType appointmentType;

    public long getConsultantId() {
        return consultantId;
    }

    public long getStoreCode() {
        return storeCode;
    }
}
