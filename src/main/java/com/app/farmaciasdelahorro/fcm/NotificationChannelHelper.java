package com.app.farmaciasdelahorro.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Ensures the appropriate notification Channels are created so that notification content can be
 * shown. Once the Channels are created the system ignores further calls to create.
 */
public class NotificationChannelHelper {

    private final Context context;

    public NotificationChannelHelper(Context context) {
        this.context = context;
    }

    /**
     * Ensures that the system is populated with notification Channels.
     */
    public void ensureChannel() {
        // Channels exist only from API 26. Older versions show notifications without one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // can safely ignore
            return;
        }
        createDefaultChannel();

    }

    @RequiresApi(android.os.Build.VERSION_CODES.O)
    private void createDefaultChannel() {
        CharSequence name = "Farmacias";
        String description = "Farmacias";
        // This ID is shared with MedicineReminder.channelId. Its importance stays fixed after the
        // first creation.
        NotificationChannel channel = new NotificationChannel("com.app.farmaciasdelahorro",
                name, NotificationManager.IMPORTANCE_DEFAULT);
        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        channel.setDescription(description);
        // Notifications on this channel add no launcher badge.
        channel.setShowBadge(false);
        NotificationManager notificationManager =
                context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

}
