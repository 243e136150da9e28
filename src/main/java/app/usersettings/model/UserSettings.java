/*
 * Settings record mapped to and from JSON by Gson, holding ids, audit fields and two flags. Only
 * showNotification and showTone have accessors, so the other fields carry whatever was parsed back
 * out when the object is sent.
 */
package app.usersettings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserSettings implements Serializable {
    @Expose
    @SerializedName("userSettingId")
    private String userSettingId;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("deleted")
    private boolean deleted;
    /**
     * createdAt and updatedAt are longs, so a missing key parses as 0. An object not read from the
     * server sends 0 for both.
     */
    @Expose
    @SerializedName("createdAt")
    private long createdAt;
    @Expose
    @SerializedName("updatedAt")
    private long updatedAt;
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;
    @Expose
    @SerializedName("showNotification")
    private boolean showNotification;
    @Expose
    @SerializedName("showTone")
    private boolean showTone;

    public boolean isShowNotification() {
        return this.showNotification;
    }

    public boolean isShowTone() {
        return this.showTone;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setShowTone(boolean showTone) {
        this.showTone = showTone;
    }
}
