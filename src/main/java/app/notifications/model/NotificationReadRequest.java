/*
 * Request body for marking notifications read: the target ids, a read-all flag and the latitude
 * and longitude given as strings.
 */
package app.notifications.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Mark-as-read request payload for notifications
 */
public class NotificationReadRequest implements Serializable {
    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    // Notification ids being marked as read.
    @SerializedName("notificationIdList")
    @Expose
    private List<String> notificationIdList = new ArrayList<>();

    @SerializedName("readAll")
    @Expose
    boolean readAll;

    public void setLatitude(String str) {
        latitude = str;
    }

    public void setLongitude(String str) {
        longitude = str;
    }

    /**
     * Replaces the list object instead of copying it. A null list is left out of the JSON when
     * Gson runs with its default settings.
     */
    public void setNotificationIds(List<String> list) {
        notificationIdList = list;
    }

    /**
     * A primitive boolean, so it is always serialized and is false unless it is set.
     */
    public void setReadAll(boolean z2) {
        readAll = z2;
    }
}
