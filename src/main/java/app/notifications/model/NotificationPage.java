/*
 * Holds one page of notifications from the list endpoint, with the page's records and a pagination
 * object.
 */
package app.notifications.model;

import com.app.farmaciasdelahorro.model.Notification2;
import com.app.farmaciasdelahorro.model.RecordQuery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Notification list response container.
 */
public class NotificationPage implements Serializable {

    @SerializedName("pagination")
    @Expose
    private RecordQuery pagination;

    // Page records.
    @SerializedName("records")
    @Expose
    private List<Notification2> records = null;


    public List<Notification2> getRecords() {
        return records;
    }
}
