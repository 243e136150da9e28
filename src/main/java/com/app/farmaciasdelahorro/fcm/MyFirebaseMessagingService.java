/*
 * Receives Firebase Cloud Messaging messages and turns each data payload into a system
 * notification. Before posting, it also tells other parts of the app about the message.
 * showNotification first sends a package-scoped broadcast, then splits the "extraParams" value
 * into parts. The first part picks a loyalty or an order path, which adds extras to the activity
 * intent and sends an in-process local broadcast. The activity intent is then frozen into an
 * immutable PendingIntent, the notification is styled, and it is posted on channel "1001", which
 * is created on Android 8 and later. New tokens are saved to Preferences under "FCM_TOKEN".
 */
package com.app.farmaciasdelahorro.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import app.logging.Logger;
import app.storage.Preferences;

import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Map;
import java.util.Random;

import mx.com.fahorro2.R;

@Instrumented
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * A single shared generator supplies the notification id and the PendingIntent request code
     * for each message.
     */
    private static final Random random = new Random();

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        // Any exception from parsing or display is caught. A bad payload then drops the
        // notification without stopping the service, and the exception is logged.
        try {
            showNotification(remoteMessage.getData());
        } catch (Exception e) {
            Logger.logError("Failed to show notification: " + e);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Preferences.putString(getApplicationContext(), "FCM_TOKEN", token);
    }

    private void showNotification(Map<String, String> data) {
        Intent fcmIntent = new Intent("com.app.farmaciasdelahorro.broadcast_receivers.FcmMessageReceiver");
        // Addressed to this app: from Android 8 a manifest receiver gets no implicit broadcast.
        fcmIntent.setPackage(getPackageName());
        sendBroadcast(fcmIntent);

        // This sound URI is used both by the builder and by the channel created below.
        Uri uri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/2131820546");
        Intent intentMainActivity = new Intent(getApplicationContext(), MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity that is already on top and gives
        // it the new intent, instead of stacking a second copy.
        intentMainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        String msg = data.get("message");
        String notificationId = data.get("notificationId");
        String extraParamsStr = data.get("extraParams");
        // extraParams is "~"-separated, with the type first. Example: "ORDER~12~A" gives three
        // parts. A missing key gives no parts, and a plain notification is shown.
        String tempArray[] = extraParamsStr != null ? extraParamsStr.split("~") : new String[0];

        if (tempArray.length > 0 && tempArray[0] != null) {
            // This must run before PendingIntent.getActivity below. FLAG_IMMUTABLE freezes the
            // intent's extras at that point, so any extras added later would be missing.
            dispatchNotification(notificationId, msg, tempArray, intentMainActivity);
            intentMainActivity.putExtra("extraParams", data.get("extraParams"));
        }

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The same random value is used as the notification id and the request code. Each message
        // therefore posts its own notification and gets its own PendingIntent rather than reusing
        // an earlier one.
        int random_id = random.nextInt();

        PendingIntent pendingIntent = PendingIntent.getActivity(this, random_id, intentMainActivity,
                PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(manager, uri);
        }

        Bitmap icon = BitmapFactoryInstrumentation.decodeResource(this.getResources(), R.mipmap.ic_launcher);

        // The builder's channel id must equal the one created in createNotificationChannel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "1001").setContentTitle(
                data.get("title")).setAutoCancel(true).setStyle(
                new NotificationCompat.BigTextStyle().bigText(msg)).setLargeIcon(icon).
                setWhen(System.currentTimeMillis()).setContentIntent(pendingIntent);

        // From Android 8 on, the channel's importance controls how the notification alerts; the
        // priority matters only on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setPriority(5);
        } else {
            builder.setPriority(2);
        }

        applyNotificationStyle(builder);

        // The tone preference defaults to on when it has never been saved.
        if (Preferences.getBoolean(getApplicationContext(), "NOTIFICATION_TONE", true)) {
            builder.setSound(uri);
        } else {
            builder.setSound(null);
            builder.setDefaults(0);
            // Group alert behavior 1 sends alerts only for a group summary. Because this
            // notification is not a summary, it alerts silently inside the app-named group.
            builder.setGroupAlertBehavior(1).
                    setGroup(getApplicationContext().getResources().getString(R.string.app_name)).
                    setGroupSummary(false).setDefaults(-1);
        }

        manager.notify(random_id, builder.build());
    }

    private void applyNotificationStyle(NotificationCompat.Builder builder) {
        builder.setSmallIcon(R.mipmap.ic_launcher_transperent);
        builder.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.lipstick));
    }

    private void createNotificationChannel(NotificationManager notificationManager, Uri uri) {
        CharSequence channelName = getString(R.string.app_name);
        String description = getString(R.string.app_name);

        // Android keeps the sound and importance of a channel once it exists. The tone preference
        // read below therefore takes effect only when channel "1001" is first created.
        NotificationChannel notificationChannel = new NotificationChannel("1001", channelName,
                NotificationManager.IMPORTANCE_HIGH);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION) // Set content type to sonification
                .setUsage(AudioAttributes.USAGE_ALARM) // Set usage to alarm
                .build();

        notificationChannel.setDescription(description);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);

        // The channel follows the same preference as the builder, so both use the sound or both
        // are silent.
        if (Preferences.getBoolean(getApplicationContext(), "NOTIFICATION_TONE", true)) {
            notificationChannel.setSound(uri, audioAttributes);
        } else {
            notificationChannel.setSound(null, null);
        }

        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * The payload must have at least two parts; the type-specific checks below read index 1. If
     * there is only one part, the index throws, and the catch in onMessageReceived drops the
     * notification.
     */
    private void dispatchNotification(String notificationId, String msg, String[] tempArray, final Intent intent) {
        String notificationType = tempArray[0];
        intent.putExtra("NOTIFICATION_TYPE", notificationType);
        intent.putExtra("MESSAGE", msg);
        intent.putExtra("NOTIFICATION_ID", notificationId);
        // Only a loyalty approval that carries a token goes down this path. Every other type is
        // handed to the order path.
        if (notificationType.equalsIgnoreCase("LOYALTY_CARD_TRANSACTION_APPROVAL") &&
                tempArray[1] != null) {
            Intent custom_intent = new Intent("ON_LOYALTY_NOTIFICATION_RECEIVED");
            custom_intent.putExtra("NOTIFICATION_TYPE", notificationType);
            custom_intent.putExtra("MESSAGE", msg);
            putLoyaltyExtras(tempArray, intent, notificationType, custom_intent);
            // LocalBroadcastManager delivers only to receivers registered inside this process.
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(custom_intent);
        } else {
            broadcastOrderUpdate(msg, tempArray, intent, notificationType);
        }
    }

    /**
     * Each extra is put on both the activity intent and the local broadcast intent, so the
     * activity and any live receiver get the same values.
     */
    private void putLoyaltyExtras(String[] tempArray, Intent intent, String notificationType, Intent custom_intent) {
        if(notificationType.equalsIgnoreCase("LOYALTY_CARD_TRANSACTION_APPROVAL")) {
            if(tempArray[1] != null) {
                intent.putExtra("LOYALTY_CARD_TRANSACTION_TOKEN", tempArray[1]);
                custom_intent.putExtra("LOYALTY_CARD_TRANSACTION_TOKEN", tempArray[1]);
            }
            // The amount is optional: "LOYALTY_CARD_TRANSACTION_APPROVAL~tok" gives a token but no
            // amount.
            if(tempArray.length > 2 && tempArray[2] != null) {
                intent.putExtra("LOYALTY_CARD_TRANSACTION_AMOUNT", tempArray[2]);
                custom_intent.putExtra("LOYALTY_CARD_TRANSACTION_AMOUNT", tempArray[2]);
            }
        }
    }

    /**
     * An ORDER payload must have at least three parts, because index 2 is read without a length
     * check. Example: "ORDER~12~A~M1~CARD~REQUEST_TIP2" gives ORDER_ID 12, ORDER_TYPE A,
     * MAGENTO_ORDER_ID M1, ORDER_PAYMENT_TYPE CARD and SHOW_TIP_2 true.
     */
    private void broadcastOrderUpdate(String msg, String[] tempArray, final Intent intent, String notificationType) {
        if (notificationType.equalsIgnoreCase("ORDER")
                && tempArray[1] != null) {
            // Only the order id goes onto the activity intent. The other fields travel only in the
            // local broadcast.
            intent.putExtra("ORDER_ID", tempArray[1]);
            Intent custom_intent = new Intent("ON_ORDER_NOTIFICATION_RECEIVED");
            Bundle bundle = new Bundle();
            bundle.putString("ORDER_ID", tempArray[1]);
            bundle.putString("ORDER_TYPE", tempArray[2]);
            if (tempArray.length > 3) {
                bundle.putString("MAGENTO_ORDER_ID", tempArray[3]);
            }
            if (tempArray.length > 4) {
                bundle.putString("ORDER_PAYMENT_TYPE", tempArray[4]);
            }
            if(tempArray.length > 5) {
                // The comparison ignores case, so "request_tip2" also sets the flag. Any other
                // sixth part sets it to false.
                bundle.putBoolean("SHOW_TIP_2",
                        tempArray[5].equalsIgnoreCase("REQUEST_TIP2"));
            }
            bundle.putString("MESSAGE", msg);
            custom_intent.putExtras(bundle);
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(custom_intent);
        }
    }
}
