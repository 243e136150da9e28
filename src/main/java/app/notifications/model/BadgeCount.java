/*
 * Holds the unread notification count from the badge-count response.
 */
package app.notifications.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Lightweight unread badge payload.
 */
public class BadgeCount implements Serializable{

    // Total unread notification count.
    @SerializedName("totalUnreadCount")
    private int totalUnreadCount;

    public int getTotalUnreadCount() {
        return totalUnreadCount;
    }

    /**
     * Sets the count locally; nothing here sends it back to the server.
     */
    public void setTotalUnreadCount(int i2) {
        totalUnreadCount = i2;
    }
}
