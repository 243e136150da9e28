/*
 * Holds the update values of the reminder and reminder-status tables, read by Gson from snake-case
 * keys; a missing key leaves its long at 0.
 */
package app.config.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserTablesUpdatedAt implements Serializable {

    @SerializedName("user_reminder_statuses")
    @Expose
    private long reminderStatuses;

    @SerializedName("user_reminders")
    @Expose
    private long reminders;

    public long getReminderStatuses() {
        return reminderStatuses;
    }

    public long getReminders() {
        return reminders;
    }
}
