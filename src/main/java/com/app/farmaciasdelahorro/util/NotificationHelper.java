/*
 * Schedules reminder alarms with AlarmManager and plays the sound and vibration of a fired
 * reminder. Two alarms can be pending at once: the regular one under request code 678 and the
 * snooze one under 345. Both are broadcasts of the same DISPLAY_NOTIFICATION intent, so cancelling
 * one leaves the other. scheduleNextReminder walks day by day through the stored schedules, picks
 * the first group still in the future and passes its reminder ids on to scheduleAlarm. The snooze
 * length, the ringtone and the vibrator are kept in static fields shared by all callers.
 */
package com.app.farmaciasdelahorro.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.app.farmaciasdelahorro.callbacks.model.RecurringOrderManager;
import com.app.farmaciasdelahorro.model.Reminder;
import com.app.farmaciasdelahorro.model.ReminderGroup;
import com.facebook.FacebookSdk;
import com.pelraro.application.ApplicationController;

import app.storage.Preferences;
import app.logging.Logger;
import app.date.DateHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import mx.com.fahorro2.R;

public class NotificationHelper {
    /**
     * Zero until scheduleAlarm first runs in this process. After that it holds the snooze length
     * in milliseconds, 300000 for the default 5 minutes.
     */
    private static long snoozeMillis;
    private static Ringtone ringtone;
    static Vibrator vibrator;

    public static ReminderGroup findNextReminder(List<ReminderGroup> reminderGroups) {

        // Returns the first group in list order whose start is after now; scheduleNextReminder
        // sorts the list before calling. Returns null when no group is in the future.
        for (ReminderGroup group : reminderGroups) {

            if (group.getStartTime() > new Date().getTime()) {
                return group;
            }
        }
        return null;
    }

    public static boolean isWithinDay(Long time) {
        // True when the time is less than 24 hours (86400000 ms) in the past, or lies in the
        // future.
        return time + (24 * 3600000) > new Date().getTime();
    }

    public static boolean isFuture(Long time) {
        return time > new Date().getTime();
    }

    public static boolean isOutsideSnoozeWindow(long time) {
        // True unless now falls within three snooze periods after the time. With the default 5
        // minutes that window is the 15 minutes from the time on; while snoozeMillis is still zero
        // the window shrinks to the time itself.
        return new Date().getTime() < time || new Date().getTime() > time + snoozeMillis * 3;
    }

    public static void playRingtone(Context context) {
        // Points at the notification_sound raw resource through an android.resource URI built from
        // the package name and the resource id.
        Uri uri = Uri.parse("android.resource://" + FacebookSdk.getApplicationContext().getPackageName() + "/" + R.raw.notification_sound);
        ringtone = RingtoneManager.getRingtone(context, uri);
        // No tone can be made of the sound (null): the reminder still goes on, silent.
        if (ringtone != null) {
            ringtone.play();
        }
    }


    public static void vibrate(Context context) {
        // The vibrator is kept in a static field. The vibration is one 2000 ms pulse: at amplitude
        // 10 of 255 on API 26 and later, and at the device's default strength before that.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(2000, 10));
        } else {
            vibrator.vibrate(2000);
        }
    }


    public static void cancelReminder(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("com.app.farmaciasdelahorro.DISPLAY_NOTIFICATION");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Same intent and kind of PendingIntent as scheduleAlarm's, or the cancel matches nothing.
        intent.setPackage(context.getApplicationInfo().packageName);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 678, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        try {
            // A failed cancel is logged, not thrown.
            alarmManager.cancel(pendingIntent);
        } catch (Exception e) {
            Logger.logError(NotificationHelper.class.getName() + " " + e.getMessage());
        }
    }


    public static void cancelSnooze(Context context) {
        // Clears only the pending snooze alarm under request code 345; the regular reminder alarm
        // stays.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("com.app.farmaciasdelahorro.DISPLAY_NOTIFICATION");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage(context.getApplicationInfo().packageName);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 345, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        try {
            alarmManager.cancel(pendingIntent);
        } catch (Exception e) {
            Logger.logError(NotificationHelper.class.getName() + " " + e.getMessage());
        }
    }

    public static void scheduleAlarm(Context context, Long startTime, List<String> reminders, boolean snooze) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("com.app.farmaciasdelahorro.DISPLAY_NOTIFICATION");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage(context.getApplicationInfo().packageName);
        Bundle bundle = new Bundle();
        // The ids are copied into an ArrayList because Bundle stores string lists only as
        // ArrayList.
        bundle.putStringArrayList("USER_REMINDER_IDS_KEY", new ArrayList<>(reminders));
        bundle.putLong("REMINDER_TIME_LONG_KEY", startTime);
        bundle.putBoolean("SNOOZE_REMINDER_KEY", snooze);
        // Read on every schedule, so a changed snooze setting takes effect with the next alarm.
        // The stored value is in minutes, so 10 gives 600000 ms.
        snoozeMillis = Preferences.getInt(context, "snooze-time-in-minutes", 5) * 60000L;
        intent.putExtras(bundle);

        PendingIntent pendingIntent;

        // The request code picks the slot: 345 for a snooze and 678 for the regular reminder. With
        // FLAG_UPDATE_CURRENT, the extras of an existing entry are replaced.
        if (snooze) {
            pendingIntent = PendingIntent.getBroadcast(context, 345, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 678, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        // Clears any earlier alarm in the same slot, so each slot holds at most one pending alarm.
        alarmManager.cancel(pendingIntent);

        // A snooze, or a start time already reached, fires one snooze period from now; only a
        // future regular start keeps its own time. With the default 5 minutes, a start time of now
        // fires 300000 ms later. setExactAndAllowWhileIdle lets the alarm fire even while the
        // device is idle.
        if (snooze || startTime <= new Date().getTime()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, new Date().getTime() + snoozeMillis, pendingIntent);
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
        }
    }

    /**
     * Clears the regular alarm (a pending snooze stays), then looks ahead up to 30 days from today
     * and schedules only the first future group. If no day has one, nothing is scheduled.
     */
    public static void scheduleNextReminder(Context context) {
        cancelReminder(context);

        Calendar c = Calendar.getInstance();

        List<Reminder> userReminders;
        List<ReminderGroup> reminderGroups;
        RecurringOrderManager dbManagerOrder = new RecurringOrderManager(ApplicationController.getAppContext());

        // Day one is today. Each pass reads the schedules for the UTC start of c's day, and a day
        // whose groups have all started moves on to the next day.
        for (int i = 1; i <= 30; i++) {
            userReminders = dbManagerOrder.loadSchedules(DateHelper.toUtcDayStart(c.getTime()).getTime());
            reminderGroups = dbManagerOrder.buildOrderItems(DateHelper.toUtcDayStart(c.getTime()).getTime(), userReminders);

            if (!reminderGroups.isEmpty()) {
                // The groups are sorted by ReminderGroup's own ordering before findNextReminder,
                // which takes the first future group in list order.
                Collections.sort(reminderGroups);
                ReminderGroup nextReminder = findNextReminder(reminderGroups);

                if (nextReminder != null) {
                    scheduleReminders(nextReminder.getStartTime(), nextReminder.getSlots(), context);
                    // The loop stops at the first scheduled group, since there is only one regular
                    // alarm slot and a later group would replace it.
                    break;
                }

            }
            c.add(Calendar.DATE, 1);
        }
    }

    public static void scheduleReminders(Long startTime, List<Reminder> ids, Context context) {
        ArrayList<String> reminderIds = new ArrayList<>();

        for (Reminder reminder : ids) {
            // Only the ids travel in the alarm, turned into strings for the Bundle's string list.
            reminderIds.add(String.valueOf(reminder.getUserReminderId()));
        }
        //initial startTime
        scheduleAlarm(context, startTime, reminderIds, false);
    }


    public static void stopRingtone() {
        // Stops a tone started by playRingtone only while it is still playing; when no tone was
        // started, this does nothing.
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
    }

    public static void reset() {
    }

    /**
     * All members are static, so the class is never instantiated.
     */
    private NotificationHelper() {
    }
}
