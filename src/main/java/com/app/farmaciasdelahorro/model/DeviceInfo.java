/*
 * Describes the device to be serialized out: its name, two identifiers, push token, type and app
 * version. It has only setters, so callers fill it field by field and its values leave only
 * through serialization.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

    @SerializedName("deviceName")
    @Expose
    private String deviceName;
    @SerializedName("deviceUid")
    @Expose
    private String deviceUid;
    @SerializedName("constantDeviceUid")
    @Expose
    private String constantDeviceUid;
    /**
     * A setter that is never called leaves its field null. A default Gson drops null fields when
     * writing, so that key is left out of the JSON.
     */
    @SerializedName("fcmToken")
    @Expose
    private String fcmToken;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setConstantDeviceUid(String constantDeviceUid) {
        this.constantDeviceUid = constantDeviceUid;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }
}
