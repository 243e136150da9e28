/*
 * Handles medicine reminder alarms. onReceive checks for a stored ApiSession, reschedules the next
 * alarm through NotificationHelper, then asks shouldShowReminder whether this alarm still counts.
 * If so, it plays a tone or vibrates. It then hands the intent extras to the static BundleCallback
 * when one is registered, or else posts an inbox-style notification built from MedicineReminder.
 * The intent must carry the REMINDER_TIME_LONG_KEY time and a non-empty USER_REMINDER_IDS_KEY
 * list.
 */
package com.app.farmaciasdelahorro.broadcastreceiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.app.farmaciasdelahorro.listener.detail.BundleCallback;
import com.app.farmaciasdelahorro.dao.UserReminderDao;
import com.app.farmaciasdelahorro.dao.UserReminderStatusDao;
import com.app.farmaciasdelahorro.fcm.MedicineReminder;
import com.app.farmaciasdelahorro.model.Reminder;
import com.app.farmaciasdelahorro.model.UserReminder;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.NotificationHelper;
import com.pelraro.application.ApplicationController;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.date.DateHelper;
import app.storage.Preferences;

import java.util.Random;

import mx.com.fahorro2.R;

@Instrumented
public class MedicineAlarmReceiver extends BroadcastReceiver {
    /**
     * Supplies notification ids in the range 0 to 9999; notify with an id already on screen
     * replaces that notification.
     */
    private static final Random random = new Random();

    /**
     * Needs API 26, so showReminderNotification calls it only from Oreo on. The channel's sound is
     * cleared, and audible alerts come from the ringtone or vibration in onReceive instead.
     */
    private static void createNotificationChannel(Context context, NotificationManagerCompat notificationManager) {
        // The id is the one showReminderNotification's builder posts to.
        NotificationChannel channel = new NotificationChannel(
                "com.app.farmaciasdelahorro",
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
        );

        channel.setDescription(context.getString(R.string.app_name));
        channel.setSound(null, null);
        notificationManager.createNotificationChannel(channel);

    }

    /**
     * Runs after the builder chain, so it overrides the ic_launcher small icon and the
     * colorPrimary colour set there with ic_launcher_transperent and lipstick.
     */
    private static void applyNotificationStyle(NotificationCompat.Builder builder, Context context) {
        builder.setSmallIcon(R.mipmap.ic_launcher_transperent);
        builder.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.lipstick));
    }

    /**
     * Returns false when the latest status record for the first reminder id at this time has
     * status 2 or 3, or when that reminder has no product name; otherwise it returns true.
     */
    private boolean shouldShowReminder(Context context, Intent intent) {

        long time = intent.getExtras().getLong("REMINDER_TIME_LONG_KEY");
        long month = DateHelper.addDaysUtcMillis(time, 0);

        // Stays "0" when the alarm carries no time, and that bare string is what gets looked up.
        String converted12Hour = "0";
        if (time != 0) {
            converted12Hour = DateHelper.formatWithPattern(intent.getExtras().getLong("REMINDER_TIME_LONG_KEY"),
                            "hh:mm a")
                    .toLowerCase()
                    .replace(". ", "").replace(".\u00a0", "")
                    .toLowerCase()
                    .replace(".", "");

            // Index 1 is the am/pm marker after the space, compared with the localized
            // R.string.am.
            String amPm = converted12Hour.split(" ")[1].toUpperCase();
            if (amPm.equalsIgnoreCase(context.getString(R.string.am))) {
                String[] splitTime = converted12Hour.split(":");
                // Midnight hours become zero: "12:30 am" splits into "12" and "30 am", giving
                // "0:30 am".
                if (splitTime[0].equals("12")) {
                    converted12Hour = "0:" + splitTime[1];
                }
            }
        }

        // Drops one leading zero unless a colon follows: "09:05 pm" becomes "9:05 pm", while "0:30
        // am" and the bare "0" stay as they are.
        String character = String.valueOf(converted12Hour.charAt(0));
        String character2 = converted12Hour.length() > 1 ? String.valueOf(converted12Hour.charAt(1)) : ":";
        if (character.equalsIgnoreCase("0") && !character2.equalsIgnoreCase(":")) {
            converted12Hour = converted12Hour.substring(1);
        }

        UserReminderStatusDao dao = UserReminderStatusDao.getInstance(context);
        // Only the first reminder id is looked up, together with the normalized time in upper
        // case, as ReminderBottomSheet saves it ("12:39 PM"), and the derived day value.
        UserReminder userReminder = dao.findLatest(
                intent.getExtras().getStringArrayList("USER_REMINDER_IDS_KEY")
                        .get(0), converted12Hour.toUpperCase(),
                month);

        // No record, or any status other than 2 or 3, lets the check go on.
        if (userReminder != null) {
            if (userReminder.getReminderStatusId() == 2 ||
                    userReminder.getReminderStatusId() == 3) {
                return false;
            }
        }
        // Uses the application context rather than the receiver's, with the same first id as the
        // status lookup.
        Reminder reminder = new UserReminderDao(ApplicationController.getAppContext())
                .getById(intent.getExtras().getStringArrayList("USER_REMINDER_IDS_KEY").get(0));

        return (reminder.getProductName() != null && !reminder.getProductName().isEmpty());

    }

    // Builds and posts a notification listing the due medicine reminders.
    public static void showReminderNotification(Context context, Intent intent) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Built from the whole id list, unlike shouldShowReminder, so one notification can list
        // several reminders, one inbox line per message.
        MedicineReminder reminder = new MedicineReminder(context,
                intent.getStringArrayListExtra("USER_REMINDER_IDS_KEY"));
        NotificationCompat.InboxStyle reminderStyle = new NotificationCompat.InboxStyle()
                .setBigContentTitle(reminder.getDefaultTitle())
                .setSummaryText(reminder.getTag());
        for (String item : reminder.getMessages()) {
            reminderStyle.addLine(item);
        }
        Intent resultIntent = new Intent(context, MainActivity.class);
        // Copies every alarm extra, so MainActivity opens with the same reminder ids and time.
        resultIntent.putExtras(intent.getExtras());

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Puts the manifest-declared parents of MainActivity before it, giving the opened screen a
        // back stack.
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // The notification id doubles as the request code, so each reminder notification keeps
        // its own PendingIntent and opens with its own extras.
        int notificationId = random.nextInt(10000);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        notificationId,
                        resultIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                );

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), "com.app.farmaciasdelahorro");
        // A null sound and defaults of 0 keep the notification from playing sound or vibrating,
        // since onReceive does the alerting; the subtext shows the reminder count.
        builder.setStyle(reminderStyle)
                .setContentTitle(reminder.getTitle())
                .setContentText(reminder.getSubtext())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentIntent(resultPendingIntent)
                .setGroupAlertBehavior(1)
                .setGroup(context.getResources().getString(R.string.app_name))
                .setGroupSummary(false)
                .setSound(null)
                .setDefaults(0)
                .setColor(androidx.core.content.ContextCompat.getColor(context.getApplicationContext(), R.color.colorPrimary))
                .setSubText(Integer.toString(reminder.getCount()))
                .setCategory("email")
                .setPriority(reminder.getPriority())
                .setAutoCancel(true)
                .setVisibility(reminder.getIcon());

        applyNotificationStyle(builder, context);
        // On Oreo and later, the channel must exist before notify, or the notification is not
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, notificationManager);
        }
        Notification myNotification = builder.build();

        notificationManager.notify(notificationId, myNotification);
    }

    /**
     * Static and process-wide: while it is set, onReceive passes the extras here instead of
     * posting a notification, and setting it back to null restores notifications.
     */
    private static BundleCallback reminderListener;

    public static void setReminderListener(BundleCallback listener) {
        reminderListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing or empty ApiSession ends here, before rescheduling, so this receiver sets no
        // further reminder alarm either.
        String apiSession = Preferences.getString(context, "ApiSession", "");
        if(apiSession.equalsIgnoreCase("")){
            return;
        }
        // Rescheduled before the show check, so the chain of alarms continues even when this one
        // is suppressed.
        NotificationHelper.scheduleNextReminder(context);
        // Only a reminder that is shown alerts the user.
        if (shouldShowReminder(context, intent)) {
            // The tone wins, and vibration runs only when the tone is off; both preferences
            // default to true, so without stored settings the tone plays.
            if (Preferences.getBoolean(context, "REMINDER_TONE", true)) {
                NotificationHelper.playRingtone(context);
            } else if (Preferences.getBoolean(context, "REMINDER_VIBRATE", true)) {
                NotificationHelper.vibrate(context);
            }
            if (reminderListener != null) {
                reminderListener.onBundleReceived(intent.getExtras());
            } else {
                showReminderNotification(context, intent);
            }
        }
    }
}
