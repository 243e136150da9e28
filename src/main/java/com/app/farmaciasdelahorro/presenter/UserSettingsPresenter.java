/*
 * Reads and updates the user's remote notification settings, and keeps local tone, vibrate and
 * notification flags in shared preferences. fetchUserSettings stores the server's settings in an
 * ObjectHolder. toggleNotifications then flips a flag on that stored object and sends the whole
 * object back through updateUserSettings, so a fetch must succeed before any toggle. The local
 * flags are written to preferences and read back, so the view is told the saved value.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.UserSettingsListener;
import com.app.farmaciasdelahorro.callbacks.model.ObjectHolder;
import com.pelraro.uiutils.BaseActivity;

import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.storage.Preferences;
import app.usersettings.UserSettingsService;
import app.usersettings.model.UserSettings;

import java.util.List;

import mx.com.fahorro2.R;

/**
 * In the UserSettings page,  Presenter handles the interaction between the Model and the View.
 */
public class UserSettingsPresenter {
    final Context context;
    private final UserSettingsListener userSettingsView;
    /**
     * Holds the current UserSettings; set by a successful fetch or update and read and changed by
     * toggleNotifications.
     */
    private final ObjectHolder userSettingsHolder;

    public UserSettingsPresenter(Context context, UserSettingsListener userSettingsView) {
        this.context = context;
        this.userSettingsView = userSettingsView;
        this.userSettingsHolder = new ObjectHolder();
    }

    /**
     * Process the request to toggle the state of Notification
     */
    public void toggleNotifications(boolean isNotification) {
        ((BaseActivity) context).showLoader(context.getString(R.string.loading));
        // true flips showNotification and logs an analytics event named for the new state; false
        // flips showTone and logs nothing. Example: with showNotification true,
        // show_notifications_off is logged, then the flag becomes false.
        if (isNotification) {
            if (userSettingsHolder.getValue().isShowNotification()) {
                ((BaseActivity) context).getAnalytics().logSimpleEvent("show_notifications_off");
            } else {
                ((BaseActivity) context).getAnalytics().logSimpleEvent("show_notifications_on");
            }
            // The held object is changed before the server replies, so the holder keeps the new
            // value even if the update fails.
            userSettingsHolder.getValue().setShowNotification(!userSettingsHolder.getValue().isShowNotification());
        } else {
            userSettingsHolder.getValue().setShowTone(!userSettingsHolder.getValue().isShowTone());
        }
        // Sends the whole held settings object, not just the changed flag; the context must be a
        // BaseActivity for the loader and analytics calls above.
        updateUserSettings(userSettingsHolder.getValue());
    }

    /**
     * Process the request and calls the userSettingsView's appropriate method on the result of the fetch user setting request.
     */
    public void fetchUserSettings() {
        UserSettingsService.getInstance().getUserSettings(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), new ResultCallback<UserSettings>() {

            @Override
            public void onSuccess(UserSettings results) {
                if (userSettingsView != null && results != null) {
                    // The view is told only after the holder has the new settings, so it can read
                    // them through getUserSettingsModel.
                    userSettingsHolder.setValue(results);
                    userSettingsView.onSuccessFetchUserSetting();
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (userSettingsView != null && errors != null && !errors.isEmpty()) {
                    // Only the first error's message is reported; a null or empty list, or a null
                    // view, is ignored.
                    userSettingsView.onFailFetchUserSetting(errors.get(0).getMessage());
                }
            }
        });
    }

    /**
     * Returns the live holder, so toggles and updates show up in objects already handed out.
     */
    public ObjectHolder getUserSettingsModel() {
        return this.userSettingsHolder;
    }

    public void setNotificationTone(Boolean showTone) {
        // The value is read back with default true, and that stored value, not the argument
        // itself, is what the view receives.
        Preferences.putBoolean(context, "NOTIFICATION_TONE", showTone);
        userSettingsView.onNotificationToneChangeListener(Preferences.getBoolean(context, "NOTIFICATION_TONE", true));
    }

    public void toggleReminderTone() {
        // A missing key counts as true, so the first toggle of a never-written key stores false.
        // Example: unset, read as true, stored false, view gets false.
        Preferences.putBoolean(context, "REMINDER_TONE",
                !Preferences.getBoolean(context, "REMINDER_TONE", true));
        userSettingsView.onReminderToneChangeListener(Preferences.getBoolean(context, "REMINDER_TONE", true));
    }

    public void toggleReminderVibrate() {
        // Same rule as the reminder tone: an unset key reads as true, so the first toggle stores
        // false.
        Preferences.putBoolean(context, "REMINDER_VIBRATE",
                !Preferences.getBoolean(context, "REMINDER_VIBRATE", true));
        userSettingsView.onReminderVibrateChangeListener(Preferences.getBoolean(context, "REMINDER_VIBRATE", true));
    }

    public void setShowNotification(Boolean showNotification) {
        // The stored value is read back with default true and passed to the view.
        Preferences.putBoolean(context, "SHOW_NOTIFICATION", showNotification);
        userSettingsView.onShowNotificationChangeListener(Preferences.getBoolean(context, "SHOW_NOTIFICATION", true));
    }

    /**
     * Process the request and calls the UpdateUserSetting's appropriate method on the result of the update user setting request.
     */
    public void updateUserSettings(UserSettings userSettings) {
        // The caller's object is sent as the request body; toggleNotifications passes the holder's
        // own object here.
        UserSettingsService.getInstance().updateUserSettings(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), userSettings, new ResultCallback<UserSettings>() {

            @Override
            public void onSuccess(UserSettings results) {
                if (userSettingsView != null && results != null) {
                    // Stores the object that was sent, not the server's returned one; a null reply
                    // or null view stores nothing.
                    userSettingsHolder.setValue(userSettings);
                    userSettingsView.onSuccessUpdateUserSetting();
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (userSettingsView != null && errors != null && !errors.isEmpty()) {
                    // Failure leaves the holder as it was before the call, which for
                    // toggleNotifications already has the flipped flag.
                    userSettingsView.onFailUpdateUserSetting(errors.get(0).getMessage());
                }
            }
        });
    }
}
