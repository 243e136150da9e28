/*
 * Serializable address record that Gson fills from JSON, with each of its seven string fields
 * bound to a key by @SerializedName and included by @Expose. It declares no accessors, so Gson
 * reads and writes the fields by reflection.
 */
package com.app.farmaciasdelahorro.model.laboratory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressInfo implements Serializable {

    @SerializedName("street")
    @Expose
    private String street;

    @SerializedName("aptNumber")
    @Expose
    private String aptNumber;

    @SerializedName("county")
    @Expose
    private String county;

    @SerializedName("zipCode")
    @Expose
    private String zipCode;

    @SerializedName("addressLine1")
    @Expose
    private String addressLine1;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("state")
    @Expose
    private String state;

}
