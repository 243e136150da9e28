/*
 * Ends a session. logout clears Preferences, calls deleteAll on the UserDao instance, cancels the
 * reminder and the snooze through NotificationHelper, calls RetrofitProvider.cancelAll, and only
 * then opens the login screen. openLoginActivity can also be called on its own. Both methods do
 * nothing when given a null context.
 */
package com.pelraro.uiutils;

import android.content.Context;
import android.content.Intent;

import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.ui.activity.LoginActivity;
import com.app.farmaciasdelahorro.util.NotificationHelper;

import app.network.api.RetrofitProvider;
import app.storage.Preferences;

public class LogoutHelper {
    public static void logout(Context context) {
        if (context == null) {
            return;
        }
        Preferences.clear(context);
        UserDao.getInstance(context)
                .deleteAll();
        NotificationHelper.cancelReminder(context);
        NotificationHelper.cancelSnooze(context);
        RetrofitProvider.cancelAll();
        openLoginActivity(context);
    }

    public static void openLoginActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent nextActivityIntent = new Intent(context , LoginActivity.class);
        nextActivityIntent.putExtra("CALL_METADATA_SYNC", true);
        // Clearing the task removes every screen behind the login screen. NEW_TASK lets a context
        // that is not an activity start it.
        nextActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(nextActivityIntent);
    }
}
