/*
 * Request body for deleting notifications: a list of notification ids, plus a flag asking for all
 * of them to be deleted.
 */
package app.notifications.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Delete request payload for user notifications
 */
public class NotificationDeleteRequest implements Serializable {

    @SerializedName("deleteAll")
    @Expose
    boolean deleteAll;

    @SerializedName("notificationIdList")
    @Expose
    private List<String> notificationIdList = new ArrayList<>();


    /**
     * Returns the same list object that gets serialized, so ids added to it go into the request;
     * it starts empty rather than null.
     */
    public List<String> getNotificationIds() {
        return notificationIdList;
    }
    public void setDeleteAll(boolean z2) {
        deleteAll = z2;
    }
}
