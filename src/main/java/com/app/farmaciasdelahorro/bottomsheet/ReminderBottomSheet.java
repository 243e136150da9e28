/*
 * Shows a medicine reminder raised by an alarm and records the user's answer. onCreateView reads
 * the alarm time. readArguments then loads the Reminder and builds a normalized time label, and
 * setView fills the views and looks up today's status row for that reminder and time. Snooze
 * reschedules the alarm and records status 1; take and skip record 2 or 3, cancelling any snooze
 * when a row already exists. A new row is inserted, or the existing one updated, through
 * UserReminderStatusDao. After that, onReminderDetailsSuccess starts a sync, refreshes the current
 * fragment and dismisses.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.ImageTextRowBinding2;
import com.app.farmaciasdelahorro.callbacks.MedicineSearchListener;
import com.app.farmaciasdelahorro.dao.UserReminderDao;
import com.app.farmaciasdelahorro.dao.UserReminderStatusDao;
import com.app.farmaciasdelahorro.model.Reminder;
import com.app.farmaciasdelahorro.model.UserReminder;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.IntakeDetailsFragment;
import com.app.farmaciasdelahorro.util.NotificationHelper;
import com.app.farmaciasdelahorro.service.SyncScheduler;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import app.image.PlaceholderImageLoader;

import app.date.DateHelper;
import app.remote.user.model.FileUploadResponse;

import app.storage.Preferences;
import app.storage.UniqueIdGenerator;

import java.util.ArrayList;
import java.util.Date;

import mx.com.fahorro2.R;

public class ReminderBottomSheet extends SafeBottomSheetDialog implements MedicineSearchListener, View.OnClickListener {
    /**
     * Today's stored status row for this reminder and time, or null. setView looks it up, and it
     * decides between insert and update.
     */
    private UserReminder reminderEntry;
    private Reminder reminder;
    /**
     * After readArguments, a lowercase label such as "07:30 am" or "0:15 am"; setView uppercases
     * it for display.
     */
    private String time;
    private MainActivity activity;
    /**
     * Alarm time in milliseconds from "REMINDER_TIME_LONG_KEY". It is also the fallback source for
     * the time label and the time used when rescheduling.
     */
    private Long reminderTime;
    /**
     * Date written on new status rows, derived from reminderTime through
     * DateHelper.addDaysUtcMillis with zero days.
     */
    private long reminderMillis;
    private ImageTextRowBinding2 binding;

    // Status ids: 1 = snooze, 2 = taken, 3 = skipped
    private void handleReminderAction(int statusId) {
        // The ringtone is stopped only when the "REMINDER_TONE" preference is on, which it is by
        // default; otherwise NotificationHelper.reset runs.
        if (Preferences.getBoolean(getContext(), "REMINDER_TONE", true))
            NotificationHelper.stopRingtone();
        else
            NotificationHelper.reset();
        if (reminderEntry == null) {
            reminderEntry = new UserReminder();
            // Passes the uppercased time, e.g. "07:30 AM". createReminderEntry stores it as "7:30
            // AM", matching the key setView uses for its lookup.
            createReminderEntry(reminder, time.toUpperCase(), statusId);
        } else {
            // Snooze on an existing row leaves in place the alarm that rescheduleReminders has
            // just scheduled.
            if (statusId == 2 || statusId == 3) {
                NotificationHelper.cancelSnooze(activity);
            }
            updateReminderEntry(reminderEntry, statusId);
        }
    }

    /**
     * A single "USER_REMINDER_ID_KEY" takes priority over the "USER_REMINDER_IDS_KEY" list. With
     * neither, reminder stays null and setView skips filling the views. The fallback label needs
     * reminderTime to be set first, as onCreateView does.
     */
    private void readArguments() {
        if (getArguments() != null) {
            if (getArguments().getString("USER_REMINDER_ID_KEY") != null) {
                String userReminderId = getArguments().getString("USER_REMINDER_ID_KEY");
                reminder = new UserReminderDao(getContext()).getById(userReminderId);
            } else if (getArguments().getStringArrayList("USER_REMINDER_IDS_KEY") != null) {
                // An alarm's extras: the sheet shows the first reminder of the alarm.
                reminder = new UserReminderDao(getContext()).getById(getArguments().getStringArrayList("USER_REMINDER_IDS_KEY").get(0));
            }
            // An alarm's extras carry only the alarm time, which gives the reminder's time label.
            String timeLabel = getArguments().getString("USER_TIME_KEY") != null ? getArguments().getString("USER_TIME_KEY")
                    : DateHelper.formatWithPattern(reminderTime, "hh:mm a");
            if (timeLabel != null) {
                time = timeLabel;
                // Worked example: "12:30 a. m." becomes "12:30 am." after the first replace and
                // "12:30 am" once the remaining dots are removed. The AM branch below then turns
                // it into "0:30 am".
                time = time.toLowerCase().replace(". ", "").replace(".\u00a0", "");
                time = time.toLowerCase().replace(".", "");
                // Requires a space between the clock time and the period, since index 1 of the
                // split is read.
                String period = time.split(" ")[1].toUpperCase();
                if (period.equalsIgnoreCase("AM")) {
                    // The midnight hour is kept as "0"
                    String update = time.split(":")[0].toUpperCase();
                    if (update.equals("12")) {
                        update = "0";
                        time = update + ":" +
                                time.split(":")[1];
                    }
                }
            }
        }
    }

    /**
     * Reschedules the alarm at reminderTime with the flag true. It covers every id the alarm
     * carried or, when there is no list, just the loaded reminder. The ringtone handling is the
     * same as in handleReminderAction, which snooze then runs again.
     */
    private void rescheduleReminders() {
        if (Preferences.getBoolean(getContext(), "REMINDER_TONE", true))
            NotificationHelper.stopRingtone();
        else
            NotificationHelper.reset();
        if (getArguments() != null && getArguments().getStringArrayList("USER_REMINDER_IDS_KEY") != null) {
            NotificationHelper.scheduleAlarm(activity, reminderTime, getArguments().getStringArrayList("USER_REMINDER_IDS_KEY"), true);
        } else {
            ArrayList<String> ids = new ArrayList<>(1);
            ids.add(String.valueOf(reminder.getUserReminderId()));
            NotificationHelper.scheduleAlarm(activity, reminderTime, ids, true);
        }
    }

    private void setView() {
        // Hides imageView5 and textView5 when NotificationHelper reports reminderTime as outside
        // the snooze window.
        if (NotificationHelper.isOutsideSnoozeWindow(reminderTime)) {
            binding.imageView5.setVisibility(View.GONE);
            binding.textView5.setVisibility(View.GONE);
        }
        // Opens today's intake details for this reminder on a cleared back stack, with no update
        // callback, and then closes the sheet.
        binding.view1.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("SELECTED_REMINDER_KEY", reminder);
            bundle.putLong("SELECTED_DATE_KEY", new Date().getTime());
            IntakeDetailsFragment intakeDetailsFragment = new IntakeDetailsFragment();
            intakeDetailsFragment.setArguments(bundle);
            intakeDetailsFragment.setUpdateCallback(null);
            appComponent.clearBackStack();
            appComponent.addFragment(
                    intakeDetailsFragment,
                    activity.getString(R.string.intake_details),
                    true
            );
            dismissSafely();
        });
        if (reminder != null) {
            binding.textView2.setText(reminder.getProductName());
            // Type ids 1 to 4 choose the icon and the dose wording; any other id leaves the
            // layout's defaults.
            if (reminder.getReminderTypeId() == 1) {
                binding.imageView6.setImageResource(R.drawable.tablet);
                binding.textView6.setText(reminder.getNoOfDosesPerDay() + " " + getResources().getString(R.string.radio_medicine));
            } else if (reminder.getReminderTypeId() == 2) {
                binding.imageView6.setImageResource(R.drawable.syringe);
                binding.textView6.setText(reminder.getNoOfDosesPerDay() + " " + getResources().getString(R.string.radio_syringe));
            } else if (reminder.getReminderTypeId() == 3) {
                binding.imageView6.setImageResource(R.drawable.syrup);
                binding.textView6.setText(reminder.getNoOfDosesPerDay() + " " + getResources().getString(R.string.radio_syrup));
            } else if (reminder.getReminderTypeId() == 4) {
                binding.imageView6.setImageResource(R.drawable.other_medicine);
                binding.textView6.setText(reminder.getNoOfDosesPerDay() + " other");
            }
            binding.textView8.setText(time.toUpperCase());
            binding.textView1.setText(DateHelper.formatLongDate(new Date().getTime()));
            // The status lookup is keyed by the UTC start of today, not by the alarm's date.
            Date utcStart = DateHelper.toUtcDayStart(new Date());
            String first = String.valueOf(time.charAt(0));
            String second = String.valueOf(time.charAt(1));
            // Drop a leading zero from a two-digit hour
            if (first.equalsIgnoreCase("0") && !second.equalsIgnoreCase(":")) {
                String updatedTime = time.substring(1);
                reminderEntry = new UserReminderStatusDao(getContext()).findLatest(
                        String.valueOf(reminder.getUserReminderId()), updatedTime.toUpperCase().trim(), utcStart.getTime());
            } else {
                reminderEntry = new UserReminderStatusDao(getContext()).findLatest(
                        String.valueOf(reminder.getUserReminderId()), time.toUpperCase().trim(), utcStart.getTime());
            }
            binding.imageView7.setOnClickListener(this);
            binding.imageView4.setOnClickListener(this);
            binding.imageView5.setOnClickListener(this);
            binding.textView7.setOnClickListener(this);
            binding.textView4.setOnClickListener(this);
            binding.textView5.setOnClickListener(this);
            // Closes without recording any status.
            binding.imageView9.setOnClickListener(v -> {
                dismissSafely();
            });
            // Loads the reminder's picture from the activity's base image URL, sending the session
            // as a Bearer token. A null or empty file name keeps the layout's image.
            if (reminder.getFileName() != null && !reminder.getFileName().equals("")) {
                PlaceholderImageLoader placeholderImageLoader = new PlaceholderImageLoader();
                placeholderImageLoader.loadImage(getContext(), binding.imageView2, activity.getBaseImageUrl() + reminder.getFileName(), R.drawable.pick_image, "Bearer", Preferences.getString(activity, "ApiSession", ""));
            }
        }
    }

    /**
     * Builds a status row with a fresh id, the stored "userId" as owner, creator and updater,
     * reminderMillis as its date and the current time for both timestamps. The two branches differ
     * only in the time, which has its leading zero dropped in the first. The row is inserted with
     * the flag false, and the sheet then finishes the same way as on a successful response.
     */
    public void createReminderEntry(Reminder reminder, String time, int reminderStatusId) {
        String first = String.valueOf(time.charAt(0));
        String second = String.valueOf(time.charAt(1));
        UserReminder newEntry = new UserReminder();
        if (first.equalsIgnoreCase("0") && !second.equalsIgnoreCase(":")) {
            String updatedTime = time.substring(1);
            newEntry.setUserReminderStatusId(UniqueIdGenerator.generate());
            newEntry.setUserReminderId(reminder.getUserReminderId());
            newEntry.setUserId(Preferences.getString(activity, "userId", ""));
            newEntry.setReminderTime(updatedTime.toUpperCase().trim());
            newEntry.setReminderDate(reminderMillis);
            newEntry.setReminderStatusId(reminderStatusId);
            newEntry.setCreatedBy(Preferences.getString(activity, "userId", ""));
            newEntry.setUpdatedBy(Preferences.getString(activity, "userId", ""));
            newEntry.setUpdatedAt(System.currentTimeMillis());
            newEntry.setCreatedAt(System.currentTimeMillis());
        } else {
            newEntry.setUserReminderStatusId(UniqueIdGenerator.generate());
            newEntry.setUserReminderId(reminder.getUserReminderId());
            newEntry.setUserId(Preferences.getString(activity, "userId", ""));
            newEntry.setReminderTime(time.toUpperCase().trim());
            newEntry.setReminderDate(reminderMillis);
            newEntry.setReminderStatusId(reminderStatusId);
            newEntry.setCreatedBy(Preferences.getString(activity, "userId", ""));
            newEntry.setUpdatedBy(Preferences.getString(activity, "userId", ""));
            newEntry.setUpdatedAt(System.currentTimeMillis());
            newEntry.setCreatedAt(System.currentTimeMillis());
        }

        UserReminderStatusDao userReminderStatusDao = new UserReminderStatusDao(getContext());
        userReminderStatusDao.insert(newEntry, false);

        onReminderDetailsSuccess("");
    }

    /**
     * Changes only the status and the update time on the row setView found, then finishes the same
     * way as an insert.
     */
    public void updateReminderEntry(UserReminder reminderEntry, int reminderStatusId) {
        reminderEntry.setReminderStatusId(reminderStatusId);
        reminderEntry.setUpdatedAt(System.currentTimeMillis());
        UserReminderStatusDao userReminderStatusDao = new UserReminderStatusDao(getContext());
        userReminderStatusDao.update(reminderEntry);

        onReminderDetailsSuccess("");
    }

    @Override
    public void onClick(View view) {
        // The icon and the text of each action both lead here; clicks on any other id are ignored.
        if (view.getId() == R.id.img_snooze || view.getId() == R.id.txt_snooze) {
            rescheduleReminders();
            handleReminderAction(1);
        } else if (view.getId() == R.id.img_take || view.getId() == R.id.txt_take) {
            handleReminderAction(2);
        } else if (view.getId() == R.id.img_skip || view.getId() == R.id.txt_skip) {
            handleReminderAction(3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ImageTextRowBinding2) DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_medicine_reminder, container, false);
        // getArguments() is read without a null check, so the sheet must be created with
        // arguments. This has to run before readArguments, which falls back to reminderTime for
        // the label.
        reminderTime = getArguments().getLong("REMINDER_TIME_LONG_KEY");
        reminderMillis = DateHelper.addDaysUtcMillis(reminderTime, 0);
        activity=(MainActivity) getActivity();
        readArguments();
        setView();
        return binding.getRoot();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Stops the ringtone on every dismissal, whatever the tone preference says.
        NotificationHelper.stopRingtone();
        super.onDismiss(dialog);
    }

    @Override
    public void medicineSearchFail() {

    }

    @Override
    public void onReminderDetailsError(String data) {
        // Unlike the success path, this does not start a reminder sync.
        activity.hideLoader();
        appComponent.refreshCurrentFragment();
        dismissSafely();
    }

    /**
     * Called directly with an empty string after a local insert or update. It hides the loader,
     * starts SyncScheduler.syncReminders, refreshes the current fragment and dismisses.
     */
    public void onReminderDetailsSuccess(String data) {
        activity.hideLoader();
        SyncScheduler.syncReminders(activity);
        appComponent.refreshCurrentFragment();
        dismissSafely();
    }

    @Override
    public void getUploadImageResponse(FileUploadResponse fileUploadRes) {

    }

    @Override
    public void fetchAndSearchListOfProductsApiResponse() {

    }
}
