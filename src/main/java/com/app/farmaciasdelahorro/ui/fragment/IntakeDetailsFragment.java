/*
 * Shows one medicine reminder and lets the user edit or delete it. onCreate builds the four
 * reminder-type labels. onCreateView inflates the layout, cancels all of the app's notifications
 * and calls setView, which takes the reminder from the arguments, swaps in the stored copy when
 * one exists, and fills the views. Edit opens EditIntakeDetailsFragment with the same reminder,
 * date and update callback; delete asks for confirmation and then cancels and reschedules
 * notifications.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.DetailScreenBinding;
import com.app.farmaciasdelahorro.callbacks.model.RecurringOrderManager;
import com.app.farmaciasdelahorro.dao.UserReminderDao;
import com.app.farmaciasdelahorro.ui.listener.UpdateListener;
import com.app.farmaciasdelahorro.model.CartSummary;
import com.app.farmaciasdelahorro.model.CheckableItem;
import com.app.farmaciasdelahorro.model.Reminder;
import com.app.farmaciasdelahorro.model.SyncCheckpoint;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.NotificationHelper;
import com.app.farmaciasdelahorro.util.ScheduleUtils;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.facebook.FacebookSdk;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import app.date.DateHelper;
import app.logging.Logger;
import app.image.PlaceholderImageLoader;
import app.storage.Preferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mx.com.fahorro2.R;

/**
 * Shows the details of a medicine reminder
 */
public class IntakeDetailsFragment extends BaseFragment {
    private DetailScreenBinding binding;
    /**
     * When this is set, deletion reports back through it and pops this screen; when it is null,
     * deletion restarts the activity instead.
     */
    private UpdateListener updateCallback;
    private MainActivity mActivity;
    private Reminder reminderRecordModel;
    /**
     * setReminderTypeList fills positions 0 to 3, and setReminderDetails reads by position, so the
     * list must be filled in onCreate before setView runs.
     */
    private List<SyncCheckpoint> reminderTypesModels = new ArrayList<>();



    /**
     *Delete the reminder
     */
    private void deleteReminder() {
        // Cancels the current alarm and cancels the reminder as of now, then schedules the next
        // reminder from what remains.
        NotificationHelper.cancelReminder(mActivity);
        new RecurringOrderManager(getContext()).processCancellation(reminderRecordModel, new Date());
        NotificationHelper.scheduleNextReminder(getContext());
        if(updateCallback != null){
            // The caller gets back the date this screen was opened for, read from the arguments.
            updateCallback.onUpdate(getArguments().getLong("SELECTED_DATE_KEY"));
            ((BaseActivity) getContext()).onBackPressed();
        } else{
            restartActivityAndOpenMedicineReminderFragment();
        }
    }

    /**
     * Returns the selected days of the recurrence rule as a comma separated string
     */
    private String getSelectedDays(List<CheckableItem> dayList) {
        // Joins the labels of checked days with commas and drops the trailing comma, so Mon and
        // Wed checked give Mon,Wed. At least one item must be checked: with none the string is
        // empty and substring(0, -1) throws.
        StringBuilder sb = new StringBuilder();
        for(CheckableItem object : dayList) {
            if(object.isChecked()) {
                sb.append(object.getLabel()).append(",");
            }
        }
        String datesList = sb.toString();
        return datesList.substring(0, datesList.length() - 1);
    }

    /**
     * launches Bottom sheet
     */
    private void lauchDeleteBottomSheet() {
        DeleteBottomSheet deleteBottomSheet = new DeleteBottomSheet();
        Bundle args = new Bundle();
        args.putString("deleteBottomFragment", mActivity.getString(R.string.delete_reminder));
        deleteBottomSheet.setArguments(args);
        deleteBottomSheet.setDeleteListener(this::deleteReminder);
        activityFragmentCallback.showBottomSheet(deleteBottomSheet);
    }

    private void setNotificationToggleButton() {
        // Any failure while reading the flag or loading the drawables is logged, and the toggle is
        // left as it was.
        try {
            if(reminderRecordModel != null && reminderRecordModel.isReminderNotification()) {
                binding.noteFour.setText(getString(R.string.reminder_on));
                binding.iconFour.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.yes));
            } else {
                binding.noteFour.setText(getString(R.string.reminder_off));
                binding.iconFour.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.no));
            }
        } catch (Exception e) {
            Logger.logError(getClass().getName() + " " + e.getMessage());
        }
    }

    private void setReminderDetails() {
        // Type ids 1 to 3 map to list positions 0 to 2, so type 2 with 3 doses shows the second
        // label and a title of 3 followed by that label. Any other id uses position 3 for the type
        // text but the generic medicine string in the title.
        if(reminderRecordModel.getReminderTypeId() == 1) {
            binding.noteFive.setText(reminderTypesModels.get(0).getToken());
            binding.titleText.setText(reminderRecordModel.getNoOfDosesPerDay() + " " + reminderTypesModels.get(0).getToken());
        } else if(reminderRecordModel.getReminderTypeId() == 2) {
            binding.noteFive.setText(reminderTypesModels.get(1).getToken());
            binding.titleText.setText(reminderRecordModel.getNoOfDosesPerDay() + " " + reminderTypesModels.get(1).getToken());
        } else if(reminderRecordModel.getReminderTypeId() == 3) {
            binding.noteFive.setText(reminderTypesModels.get(2).getToken());
            binding.titleText.setText(reminderRecordModel.getNoOfDosesPerDay() + " " + reminderTypesModels.get(2).getToken());
        } else {
            binding.noteFive.setText(reminderTypesModels.get(3).getToken());
            binding.titleText.setText(reminderRecordModel.getNoOfDosesPerDay() + " " + mActivity.getResources().getString(R.string.medicine));
        }
        // Times are stored comma-separated; the first entry is shown on its own and the full
        // string in another view.
        String arr[] = reminderRecordModel.getTimes().split(",");
        binding.noteOne.setText(arr[0]);
        binding.valueThree.setText("" + reminderRecordModel.getIntervalHours());
        binding.valueTwo.setText(AppUtils.getDurationLabel(getContext(), reminderRecordModel.getDuration()));
        binding.noteNine.setText(reminderRecordModel.getProductName());
        binding.valueOne.setText(reminderRecordModel.getTimes());
        CartSummary cartSummary = ScheduleUtils.parseRecurrence(reminderRecordModel.getRRule(), getContext());
        // When the parsed recurrence is marked visible, its checked days are listed; otherwise its
        // own label is shown.
        if(cartSummary.isVisible()) {
            binding.labelTwo.setText(getSelectedDays(cartSummary.getItems()));
        } else {
            binding.labelTwo.setText(cartSummary.getLabel());
        }
        // The edit screen gets the reminder as loaded here, including any stored copy, plus the
        // same date and update callback.
        binding.valueFive.setOnClickListener(view -> {
            Bundle args = new Bundle();
            args.putBoolean("ADD_FRAGMENT_KEY", false);
            args.putSerializable("SELECTED_REMINDER_KEY", reminderRecordModel);
            args.putLong("SELECTED_DATE_KEY", getArguments().getLong("SELECTED_DATE_KEY"));
            EditIntakeDetailsFragment fragment = new EditIntakeDetailsFragment();
            fragment.setArguments(args);
            fragment.setUpdateCallback(updateCallback);
            activityFragmentCallback.openFragment(fragment, getString(R.string.edit_reminder), true);
        });

        if(reminderRecordModel.getFileName() != null) {
            PlaceholderImageLoader imageLoader = new PlaceholderImageLoader();
            // The image request carries the saved ApiSession value as a Bearer token, with the
            // tablet drawable as placeholder.
            imageLoader.loadImage(getContext(), binding.iconTwo, activityFragmentCallback.getBaseImageUrl() + reminderRecordModel.getFileName(),
                R.drawable.tablet,
                "Bearer", Preferences.getString(getActivity(), "ApiSession", ""));
        }
        // The pattern holds th as a literal, so every day number is followed by th.
        this.binding.noteSix.setText(DateHelper.formatWithPattern(DateHelper.toLocalDate(reminderRecordModel.getStartDate()).getTime(), "dd'th' MMM yyyy"));
    }

    private void setReminderTypeList() {
        // Each entry numbers its type with lastSyncTime 1 to 4, matching its position plus one;
        // only the first is flagged complete.
        reminderTypesModels = new ArrayList<>();
        SyncCheckpoint reminderTypesModel = new SyncCheckpoint();
        reminderTypesModel.setLastSyncTime(1);
        reminderTypesModel.setComplete(true);
        reminderTypesModel.setToken(getResources().getString(R.string.radio_medicine));
        reminderTypesModels.add(reminderTypesModel);

        reminderTypesModel = new SyncCheckpoint();
        reminderTypesModel.setLastSyncTime(2);
        reminderTypesModel.setComplete(false);
        reminderTypesModel.setToken(getResources().getString(R.string.radio_syringe));
        reminderTypesModels.add(reminderTypesModel);

        reminderTypesModel = new SyncCheckpoint();
        reminderTypesModel.setLastSyncTime(3);
        reminderTypesModel.setComplete(false);
        reminderTypesModel.setToken(getResources().getString(R.string.radio_syrup));
        reminderTypesModels.add(reminderTypesModel);

        reminderTypesModel = new SyncCheckpoint();
        reminderTypesModel.setLastSyncTime(4);
        reminderTypesModel.setComplete(false);
        reminderTypesModel.setToken(getResources().getString(R.string.radio_Other));
        reminderTypesModels.add(reminderTypesModel);
    }

    private void setView() {
        mActivity = (MainActivity) getActivity();
        // When NotificationHelper.isFuture rejects the selected date, the delete and edit
        // controls, the notification toggle and its divider are hidden.
        if(!NotificationHelper.isFuture(getArguments().getLong("SELECTED_DATE_KEY"))){
            binding.labelFour.setVisibility(View.GONE);
            binding.valueFive.setVisibility(View.GONE);
            binding.noteFour.setVisibility(View.GONE);
            binding.iconFour.setVisibility(View.GONE);
            binding.dividerThree.setVisibility(View.GONE);
        }
        if(getArguments().getSerializable("SELECTED_REMINDER_KEY") != null) {
            reminderRecordModel = (Reminder) getArguments().getSerializable("SELECTED_REMINDER_KEY");
            // Back from an edit saved under the same id, the stored reminder is the one shown.
            Reminder stored = new UserReminderDao(getContext()).getById(reminderRecordModel.getUserReminderId());
            if (stored.getUserReminderId() != null) {
                reminderRecordModel = stored;
            }
        }

        // Without a reminder argument nothing is filled in, but the delete click and the toggle
        // are still set up; with a null reminder the toggle shows the off state.
        if (reminderRecordModel != null) {
            setReminderDetails();
        }

        binding.labelFour.setOnClickListener(view -> lauchDeleteBottomSheet());
        setNotificationToggleButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setReminderTypeList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After inflating, every notification the app has posted is cancelled, using the
        // notification service of the app context from FacebookSdk.
        binding = (DetailScreenBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_intake_details, container, false);
        ((NotificationManager) FacebookSdk.getApplicationContext()
            .getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        setView();
        return binding.getRoot();
    }

    public void setUpdateCallback(UpdateListener updateCallback) {
        // This must be set before the screen is shown for deletion to report back to the caller;
        // it is also handed on to the edit screen.
        this.updateCallback = updateCallback;
    }
}
