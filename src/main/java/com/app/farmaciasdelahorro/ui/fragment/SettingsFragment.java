/*
 * Drives a settings screen whose switch images, snooze label, language radio images and version
 * text come from local preferences and from user settings fetched through UserSettingsPresenter.
 * onCreateView inflates the binding, sets mActivity and then calls initUI, which needs mActivity
 * because the presenter, the progress dialog and the preference reads all use it. The presenter
 * answers through the UserSettingsListener methods. Fetch and update results hide the progress
 * dialog and pass the notification flags back to the presenter, and the four change callbacks
 * repaint the matching switch image. Clicks go to onClick, which asks the presenter to toggle a
 * setting, opens the snooze sheet or switches the app language.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.SummaryCardBinding;
import com.app.farmaciasdelahorro.callbacks.UserSettingsListener;
import com.app.farmaciasdelahorro.callbacks.model.ObjectHolder;
import com.app.farmaciasdelahorro.presenter.UserSettingsPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.app.farmaciasdelahorro.bottomsheet.SettingsBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.SnoozeDurationSheet;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import app.storage.Preferences;
import app.device.DeviceUtil;

import java.util.Locale;

import mx.com.fahorro2.R;

public class SettingsFragment extends BaseFragment implements UserSettingsListener, View.OnClickListener {
    private SummaryCardBinding binding;
    private MainActivity mActivity;
    /**
     * Holder owned by the presenter; its value is read only after a fetch or update succeeds, and
     * may still be null then.
     */
    private ObjectHolder settingsModel;
    private UserSettingsPresenter mPresenter;

    @Override
    public void initUI() {
        // Presenter and model are created first because every later step here, and the click
        // handler, uses them.
        mPresenter = new UserSettingsPresenter(mActivity, this);
        settingsModel = mPresenter.getUserSettingsModel();

        // The progress dialog opens before the fetch. It is hidden once the fetch answers,
        // whether it succeeds or fails.
        mActivity.showProgressDialog(getString(R.string.loading));
        mPresenter.fetchUserSettings();
        binding.iconQuaternary.setOnClickListener(this);
        binding.iconSecondary.setOnClickListener(this);
        binding.iconTertiary.setOnClickListener(this);
        binding.iconSeptenary.setOnClickListener(this);
        binding.layoutStatus.setOnClickListener(this);
        binding.iconSenary.setOnClickListener(this);
        binding.iconPrimary.setOnClickListener(this);
        // Tone, vibrate and snooze are drawn from stored preferences right away, without waiting
        // for the fetch to answer.
        setUI();
        setVersionDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        // The cast assumes the host is MainActivity; the field must be set before initUI runs.
        mActivity = (MainActivity) getActivity();
        ((BaseActivity) requireActivity()).getAnalyticsHelper().logScreenView("settings", SettingsFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
        initUI();
        return binding.getRoot();
    }

    /**
     * Picks the active or inactive switch drawable; used both by the preference-driven setup and
     * by all four presenter change callbacks.
     */
    private void setShowNotificationImages(boolean isNotificationVisible, ImageView imageView) {
        if (isNotificationVisible) {
            imageView.setImageResource(R.drawable.switch_active);
        } else {
            imageView.setImageResource(R.drawable.switch_inactive);
        }
    }

    /**
     * Formats with the default locale, e.g. 5 minutes gives "5 " followed by the R.string.mins
     * text.
     */
    private void setSnoozeTime(int minute) {
        binding.statusLabel.setText(String.format(Locale.getDefault(), "%d %s", minute, getString(R.string.mins)));
    }

    private void setUI() {
        // Missing preferences default to on for tone and vibrate and to 5 minutes for snooze.
        setShowNotificationImages(Preferences.getBoolean(mActivity, "REMINDER_TONE", true), binding.iconTertiary);
        setShowNotificationImages(Preferences.getBoolean(mActivity, "REMINDER_VIBRATE", true), binding.iconSeptenary);
        setSnoozeTime(Preferences.getInt(mActivity, "snooze-time-in-minutes", 5));
        setSelectedLanguageUi();
    }

    @Override
    public void onShowNotificationChangeListener(boolean isShowNotification) {
        setShowNotificationImages(isShowNotification, binding.iconQuaternary);
    }

    @Override
    public void onNotificationToneChangeListener(boolean isNotificationToneEnable) {
        setShowNotificationImages(isNotificationToneEnable, binding.iconSecondary);
    }

    @Override
    public void onReminderToneChangeListener(boolean isReminderToneEnable) {
        setShowNotificationImages(isReminderToneEnable, binding.iconTertiary);
    }

    @Override
    public void onReminderVibrateChangeListener(boolean isReminderVibrateEnable) {
        setShowNotificationImages(isReminderVibrateEnable, binding.iconSeptenary);
    }

    @Override
    public void onSuccessFetchUserSetting() {
        // The response may arrive after the fragment is detached; the dialog and the presenter are
        // then left untouched.
        if (isAdded()) {
            mActivity.hideProgressDialog();
            if (settingsModel.getValue() == null) {
                return;
            }
            // Passes the fetched show-notification and tone flags to the presenter's setters.
            mPresenter.setShowNotification(settingsModel.getValue().isShowNotification());
            mPresenter.setNotificationTone(settingsModel.getValue().isShowTone());
        }
    }

    @Override
    public void onSuccessUpdateUserSetting() {
        // Same handling as a successful fetch, so the presenter gets the model's flags again after
        // an update.
        if (isAdded()) {
            mActivity.hideProgressDialog();
            if (settingsModel.getValue() == null) {
                return;
            }
            mPresenter.setShowNotification(settingsModel.getValue().isShowNotification());
            mPresenter.setNotificationTone(settingsModel.getValue().isShowTone());
        }
    }

    @Override
    public void onFailFetchUserSetting(String error) {
        // Only the dialog is hidden; the error text is not shown and the switches keep their
        // current images.
        if (isAdded()) {
            mActivity.hideProgressDialog();
        }
    }

    @Override
    public void onFailUpdateUserSetting(String error) {
        if (isAdded()) {
            mActivity.hideProgressDialog();
        }
    }

    @Override
    public void onToolbarClick(int id, View view) {
        if (id == R.id.img_settings) {
            SettingsBottomSheet fragment = new SettingsBottomSheet();
            activityFragmentCallback.showBottomSheet(fragment);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; both notification switches go through toggleNotifications, where
        // true selects the show-notification setting and false the notification tone.
        if (v.getId() == R.id.img_show_notification) {
            mPresenter.toggleNotifications(true);
        } else if (v.getId() == R.id.img_notification_tone) {
            mPresenter.toggleNotifications(false);
        } else if (v.getId() == R.id.img_reminder_tone) {
            mPresenter.toggleReminderTone();
        } else if (v.getId() == R.id.img_vibrate) {
            mPresenter.toggleReminderVibrate();
        } else if (v.getId() == R.id.cl_snooze) {
            SnoozeDurationSheet snoozeDurationSheet = new SnoozeDurationSheet();
            // The snooze sheet's callback only redraws the label; this fragment does not store the
            // chosen value itself.
            snoozeDurationSheet.setSnoozeCallback(durationInMinutes -> setSnoozeTime(durationInMinutes));
            activityFragmentCallback.showBottomSheet(snoozeDurationSheet);
        } else if (v.getId() == R.id.img_spanish) {
            // The language changes only when the current default language differs, and
            // MainActivity.openSettings is then called; picking the language already active does
            // nothing.
            if (!Locale.getDefault().getLanguage().equalsIgnoreCase("es")) {
                DeviceUtil.setSpanish(mActivity);
                mActivity.openSettings();
            }
        } else if (v.getId() == R.id.img_english) {
            if (!Locale.getDefault().getLanguage().equalsIgnoreCase("en")) {
                DeviceUtil.setEnglish(mActivity);
                mActivity.openSettings();
            }
        }
    }

    private void setSelectedLanguageUi() {
        // Any language other than Spanish marks the English option as selected.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("es")) {
            binding.iconSenary.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_green_selected));
            binding.iconPrimary.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_without_selection));
        } else {
            binding.iconSenary.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_without_selection));
            binding.iconPrimary.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_green_selected));
        }
    }

    private void setVersionDetails() {
        // Builds the label by chained concat as "release v", then the version, then the build
        // number in parentheses.
        binding.totalLabel.setText("release".concat(" ").concat("v").concat("8.11.1").concat("(")
                .concat(String.valueOf(5030270)).concat(")"));
    }
}
