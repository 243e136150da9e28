/*
 * On any broadcast it receives, without checking the intent action, asks NotificationHelper to
 * schedule the next medicine reminder again.
 */
package com.app.farmaciasdelahorro.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.farmaciasdelahorro.util.NotificationHelper;

public class DeviceBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHelper.scheduleNextReminder(context);
    }
}
