/*
 * Gathers the reminder slots and user reminders that share one start time, keeping the time label,
 * its period code and a resolved start instant. The constructor passes the label, the code and a
 * date derived from the timestamp to DateHelper, and it stores the returned instant rather than
 * the timestamp itself. compareTo orders groups by that instant alone, while equals and hashCode
 * use all five values.
 */
package com.app.farmaciasdelahorro.model;

import app.date.DateHelper;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class ReminderGroup implements Comparable<ReminderGroup> {
    private String label;
    private String code;
    private long startTimeMillis;
    private List<Reminder> slots;
    private List<UserReminder> reminders;

    public ReminderGroup(long startTimeMillis, String startTime, String timePeriodCode, List<Reminder> mReminders, List<UserReminder> mEventReminder) {
        this.label = startTime;
        this.code = timePeriodCode;
        // Applies the time label to the day of the given timestamp
        Date time = DateHelper.parseTimeOnDate(startTime, DateHelper.toLocalDate(startTimeMillis).getTime(), timePeriodCode);
        // getStartTime returns this resolved value, which can differ from the startTimeMillis
        // argument.
        this.startTimeMillis = time.getTime();
        // Both lists are stored by reference, so later changes made through the caller's lists
        // show here and alter equals and hashCode results.
        slots = mReminders;
        this.reminders = mEventReminder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReminderGroup)) return false;
        ReminderGroup that = (ReminderGroup) o;
        // Lists compare element by element. UserReminder keeps Object's identity equals, so two
        // groups match only when they hold the very same reminder objects.
        return getStartTime() == that.getStartTime() &&
                Objects.equals(getLabel(), that.getLabel()) &&
                Objects.equals(getCode(), that.getCode()) &&
                Objects.equals(getSlots(), that.getSlots()) &&
                Objects.equals(getReminders(), that.getReminders());
    }

    @Override
    public int compareTo(ReminderGroup reminderGroup) {
        // Only the start instant decides order; label, code and lists play no part.
        return Long.compare(this.startTimeMillis, reminderGroup.startTimeMillis);
    }

    public String getCode() {
        return code;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getLabel(), getCode(), getStartTime(), getSlots(), getReminders());
    }

    public List<Reminder> getSlots() {
        return slots;
    }

    public long getStartTime() {
        return startTimeMillis;
    }

    public String getLabel() {
        return label;
    }

    public List<UserReminder> getReminders() {
        return reminders;
    }
}
