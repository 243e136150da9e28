/*
 * Declares callbacks for fetching and updating user settings, plus four toggle callbacks.
 */
package com.app.farmaciasdelahorro.callbacks;

public interface UserSettingsListener {
    void onSuccessFetchUserSetting();

    void onFailFetchUserSetting(String failureMessage);

    void onSuccessUpdateUserSetting();

    void onFailUpdateUserSetting(String failureMessage);

    /**
     * Each toggle callback receives the switch's new checked state as a boolean.
     */
    void onReminderToneChangeListener(boolean isChecked);

    void onReminderVibrateChangeListener(boolean isChecked);

    void onNotificationToneChangeListener(boolean isChecked);

    void onShowNotificationChangeListener(boolean isChecked);
}
