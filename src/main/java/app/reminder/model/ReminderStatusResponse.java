/*
 * Same paging shape as ReminderListResponse but with UserReminder records, as returned by the
 * reminder-status read. The getters return the parsed objects directly, null when a key is
 * missing.
 */
package app.reminder.model;

import com.app.farmaciasdelahorro.model.RecordQuery;
import com.app.farmaciasdelahorro.model.UserReminder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReminderStatusResponse implements Serializable {

    @Expose
    @SerializedName("pagination")
    private RecordQuery pagination;

    @Expose
    @SerializedName("records")
    private List<UserReminder> records;

    public RecordQuery getPagination() {
        return pagination;
    }

    public List<UserReminder> getRecords() {
        return records;
    }
}
