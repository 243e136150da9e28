package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Read-only after Gson parsing; only notificationId, msg, extraParams (getPayload) and addedAt (getTimestamp) have getters. A
 * missing addedAt gives 0, a missing string gives null.
 */
public class Notification2 {

    public long getTimestamp() {
        return addedAt;
    }

    public String getPayload() {
        return extraParams;
    }

    public String getMsg() {
        return msg;
    }

    public String getNotificationId() {
        return notificationId;
    }

    @Expose
    @SerializedName("notificationId")
    private String notificationId;

    @Expose
    @SerializedName("jobId")
    private String jobId;

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("tenantId")
    private String tenantId;

    @Expose
    @SerializedName("msg")
    private String msg;

    @Expose
    @SerializedName("extraParams")
    private String extraParams;

    @Expose
    @SerializedName("addedAt")
    private long addedAt;

    @Expose
    @SerializedName("readAt")
    private long readAt;

    @Expose
    @SerializedName("status")
    private long status;


}
