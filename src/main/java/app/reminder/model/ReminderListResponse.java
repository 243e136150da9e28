/*
 * One page of reminders parsed from JSON. pagination holds the RecordQuery returned with the page
 * and records holds the Reminder entries; either is null if its key is missing.
 */
package app.reminder.model;

import com.app.farmaciasdelahorro.model.RecordQuery;
import com.app.farmaciasdelahorro.model.Reminder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReminderListResponse implements Serializable {

    @Expose
    @SerializedName("pagination")
    private RecordQuery pagination;

    @Expose
    @SerializedName("records")
    private List<Reminder> records;

    public RecordQuery getPagination() {
        return pagination;
    }

    public List<Reminder> getRecords() {
        return records;
    }
}
