/*
 * Gathers the notification content for a group of medicine reminders. The constructor loads each
 * stored reminder by id and turns it into one message line of product name and dose text; the
 * other fields get fixed values. The getters expose the result to whoever builds the notification.
 * The channel id matches the one created by NotificationChannelHelper.
 */
package com.app.farmaciasdelahorro.fcm;

import android.app.NotificationManager;
import android.content.Context;

import com.app.farmaciasdelahorro.dao.UserReminderDao;
import com.app.farmaciasdelahorro.model.Reminder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mx.com.fahorro2.R;

/**
 * Holds the notification content for a group of medicine reminders,
 * built from the reminders stored in {@link com.app.farmaciasdelahorro.dao.UserReminderDao}.
 */
public class MedicineReminder {

    protected String              title;

    protected String              subtext;

    private final int             count;

    protected int                 priority;

    private final String          defaultTitle;

    private final String          tag;

    /**
     * Holds one entry per id passed to the constructor, in the order of the ids.
     */
    private final List<String>    messages = new ArrayList<>();

    protected CharSequence        tickerText;
    protected String              channelId;
    protected String              summary;
    protected int                 importance;
    protected boolean             autoCancel;
    protected int                 icon;

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public int getIcon() {
        return icon;
    }

    public String getSubtext() {
        return subtext;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getMessages() {
        return messages;
    }

    public int getCount() {
        return count;
    }

    public int getPriority() {
        return priority;
    }

    public String getTag() {
        return tag;
    }

    /**
     * The Context is needed for the dao lookup and for the localized strings. The count is the
     * number of ids given, duplicates included.
     */
    public MedicineReminder(Context context, List<String> ids) {
        List<Reminder> reminders = new ArrayList<>();
        for(String id:ids) {
            Reminder reminder = UserReminderDao.getInstance(context).getById(id);
            reminders.add(reminder);
            String unitsTxt = "";
            // The type id is turned into a string and then parsed, so it must have a numeric form.
            int reminderTpe = Integer.parseInt(""+reminder.getReminderTypeId());
            // Types 1 to 4 choose the unit word. For any other type, unitsTxt stays empty and the
            // line reads "name - ...".
            switch(reminderTpe){
                case 1:
                    unitsTxt = reminder.getNoOfDosesPerDay()+" "+context.getResources().getString(R.string.radio_medicine);
                    break;
                case 2:
                    unitsTxt = reminder.getNoOfDosesPerDay()+" "+context.getResources().getString(R.string.radio_syringe);
                    break;
                case 3:
                    unitsTxt  = reminder.getNoOfDosesPerDay()+" "+context.getResources().getString(R.string.radio_syrup);
                    break;
                case 4:
                    unitsTxt = reminder.getNoOfDosesPerDay()+" "+context.getResources().getString(R.string.radio_Other);
                    break;
            }
            // Example: a reminder of type 3 with 2 doses per day gives the product name, " - 2 ",
            // the syrup string, and then "...".
            messages.add(reminder.getProductName()+" - "+unitsTxt+"...");
        }
        this.title = context.getString(R.string.medicine_reminder);
        this.subtext = "";

        this.count = ids.size();
        this.priority = 0;
        this.defaultTitle = context.getString(R.string.medicine_reminder);
        this.tag = "";
        this.channelId = "com.app.farmaciasdelahorro";
        this.tickerText ="Medicine Reminder";
        this.summary ="Medicine Reminder";
        // Stored only as a value here. Android sets a channel's real importance when the channel
        // is created.
        this.importance = NotificationManager.IMPORTANCE_DEFAULT;
        this.autoCancel = true;
        this.icon = 1;

    }

    @Override
    public String toString() {
        return getTitle()+" "+getSubtext();
    }
}
