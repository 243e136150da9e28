/*
 * Static helpers that start each sync service only when the device is connected and that service
 * is not already running, plus one Timer that repeats the metadata sync. All state is static and
 * shared by every caller. syncMetadata also throttles itself through the ready flag and
 * lastRunElapsed.
 */
package com.app.farmaciasdelahorro.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.app.farmaciasdelahorro.callbacks.CouponListener;
import com.app.farmaciasdelahorro.util.CatalogUtils;
import com.pelraro.uiutils.BaseActivity;
import app.logging.Logger;
import app.network.NetworkMonitor;
import app.storage.Preferences;

import java.util.Timer;
import java.util.TimerTask;

public class SyncScheduler {
    /**
     * At most one timer exists, created by startPeriodicSync and cleared by stopPeriodicSync.
     */
    private static Timer timer;
    /**
     * While true, the next syncMetadata runs whatever time has passed; it is cleared after each
     * enqueue and set again through setReady.
     */
    public static boolean ready = true;
    /**
     * SystemClock.elapsedRealtime at the last metadata enqueue, and 0 before the first one.
     */
    public static long lastRunElapsed;

    // Returns true when the given service is NOT currently running.
    public static boolean isServiceRunning(Context context, Class<?> cls) {
        // False here means "treat as running", so a null context or a missing manager makes every
        // caller do nothing.
        if (context == null)
            return false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(service.service.getClassName())) {
                return false;
            }
        }
        return true;
    }

    public static void setReady(boolean ready) {
        SyncScheduler.ready = ready;
    }

    public static void syncMetadata(Context context, CouponListener listener) {

        // The context must be a BaseActivity because it is cast for the connectivity check; the
        // timer task passes the context given to startPeriodicSync.
        if (isServiceRunning(context, MetadataSyncService.class) && NetworkMonitor.isConnected((BaseActivity) context)) {
            Logger.logVerbose(" " +(SystemClock.elapsedRealtime() - lastRunElapsed));
            Logger.logVerbose(" " +(CatalogUtils.getMetadataRefreshMillis(context) - 10_000L));
            // Example: with a refresh of 300000 ms the threshold is 290000, so a call 295000 ms
            // after the last run enqueues, while one after 280000 ms does not unless ready is set.
            if (ready || SystemClock.elapsedRealtime() - lastRunElapsed >= CatalogUtils.getMetadataRefreshMillis(context) - 10_000L) {
                lastRunElapsed = SystemClock.elapsedRealtime();
                MetadataSyncService.enqueueSync(context, new Intent(context,
                        MetadataSyncService.class), listener);
                ready = false;
            }
        }
    }

    public static void syncStores(Context context) {
        if (isServiceRunning(context, StoreSyncService.class) && NetworkMonitor.isConnected((BaseActivity) context)) {
            Intent intent = new Intent(context,
                    StoreSyncService.class);
            StoreSyncService.enqueue(context, intent);
        }
    }

    public static void syncAntigenStores(Context context) {
        if (isServiceRunning(context, StoreAntigenSyncService.class) && NetworkMonitor.isConnected((BaseActivity) context)) {
            Intent intent = new Intent(context,
                    StoreAntigenSyncService.class);
            intent.setAction("com.app.farmaciasdelahorro.services.StoreAntigenSyncService");
            // Unlike the other services, this one is started directly rather than enqueued as job
            // work.
            context.startService(intent);
        }
    }

    public static void syncReminders(Context context) {
        if (isServiceRunning(context, ReminderSyncService.class) && NetworkMonitor.isConnected((BaseActivity) context)) {
            // Runs only with a non-empty session string, which the reminder requests send as their
            // token.
            if (!Preferences.getString(context, "ApiSession", "").equalsIgnoreCase("")) {
                Intent intent = new Intent(context,
                        ReminderSyncService.class);
                ReminderSyncService.enqueue(context, intent);
            }
        }
    }


    public static void startPeriodicSync(Context context) {
        if (timer == null) {
            timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    syncMetadata(context, null);
                }
            };
            // The first run is immediate, and the period is read once here, so a later change to
            // the refresh setting takes effect only after a stop and restart.
            timer.schedule(task, 0, CatalogUtils.getMetadataRefreshMillis(context));
        }
    }

    public static void stopPeriodicSync() {
        if (timer != null) {
            // cancel drops the scheduled task, and nulling the field lets the next
            // startPeriodicSync create a new timer.
            timer.cancel();
            timer = null;
        }
    }
}
