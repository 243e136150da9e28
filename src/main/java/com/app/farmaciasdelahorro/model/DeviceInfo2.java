/*
 * Gson-mapped record of a device's uid, type, token and name. With no accessors or constructors,
 * its private fields can be filled or read only by reflection, as Gson does.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceInfo2 {

    @SerializedName("deviceUid")
    @Expose
    private String deviceUid;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;
    @SerializedName("deviceName")
    @Expose
    private String deviceName;

}
