/*
 * Builds and saves one medicine reminder. Form values live in two places: the presenter's store
 * and the text of the bound views, and saving reads from both. onCreateView calls setView. setView
 * first gets the store from the presenter, then fills the reminder type list, then loads either
 * defaults from the current clock or the values of the reminder passed in. Pickers and bottom
 * sheets write their choices back to the store and the labels, and the dose time list is rebuilt
 * whenever the start time or interval changes. On save, valid checks the labels, addEditReminder
 * builds a new Reminder, and insertIntoDb inserts it or updates the old one before the screen
 * reports back and closes.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.reminder.ReminderTypeAdapter;
import com.app.farmaciasdelahorro.binding.CartSummaryBinding;
import com.app.farmaciasdelahorro.binding.ConstraintImageTextBinding;
import com.app.farmaciasdelahorro.binding.ListFooterBinding;
import com.app.farmaciasdelahorro.callbacks.MedicineSearchListener;
import com.app.farmaciasdelahorro.callbacks.model.RecurringOrderManager;
import com.app.farmaciasdelahorro.custombottomtimepicker.DurationPicker;
import com.app.farmaciasdelahorro.custombottomtimepicker.IntervalPicker;
import com.app.farmaciasdelahorro.custombottomtimepicker.TimePickerPopup;
import com.app.farmaciasdelahorro.dao.UserReminderDao;
import com.app.farmaciasdelahorro.ui.listener.ImagePickListener;
import com.app.farmaciasdelahorro.ui.listener.UpdateListener;
import com.app.farmaciasdelahorro.listener.response.MedicineSearchCallback;
import com.app.farmaciasdelahorro.model.CheckableItem;
import com.app.farmaciasdelahorro.model.Reminder;
import com.app.farmaciasdelahorro.model.SyncCheckpoint;
import com.app.farmaciasdelahorro.presenter.SearchPresenter;
import com.app.farmaciasdelahorro.service.SyncScheduler;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.NotificationHelper;
import com.app.farmaciasdelahorro.util.ScheduleUtils;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.app.farmaciasdelahorro.bottomsheet.ChooseImageSheet;
import com.app.farmaciasdelahorro.bottomsheet.DatePickerHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import app.storage.Preferences;
import app.storage.UniqueIdGenerator;
import app.remote.user.model.FileUploadResponse;
import app.image.PlaceholderImageLoader;
import app.date.DateHelper;
import app.dialog.ToastUtils;
import app.logging.Logger;
import app.network.NetworkMonitor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import mx.com.fahorro2.R;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * Screen for adding or editing one medicine reminder. Form state lives in the presenter's store,
 * whose setters are used as follows: setStartDay holds the 24-hour start hour and setEndDay the start
 * minute, both passed to setDosageTiming through getStartDay and getEndDay; setPatientId holds the
 * AM or PM label; setOffsetDays the dose count; setQuantity the selected type index;
 * setDosesPerDay and setDosageText the duration count and unit; setMedicineNames the recurrence
 * rule string; setLastTimestamp the start date in millis.
 */
public class EditIntakeDetailsFragment extends BaseFragment implements MedicineSearchListener, MedicineSearchCallback {
    /**
     * Created in createPresenter. It provides the store, performs image uploads and reports back
     * through this fragment's callback methods.
     */
    private SearchPresenter reminderPresenter;
    /**
     * Optional. When it is null, onReminderDetailsSuccess and checkNetworkConnection call
     * restartActivityAndOpenMedicineReminderFragment instead of notifying this listener and
     * navigating back.
     */
    private UpdateListener updateCallback;
    /**
     * Kept across onCreateView calls, so the form is inflated and filled only the first time.
     */
    private CartSummaryBinding binding;
    /**
     * Obtained from the presenter in createPresenter. Every other method reads or writes it, so
     * createPresenter must run before any of them.
     */
    private RecurringOrderManager model;
    private MainActivity mActivity;
    /**
     * Held in a field so the time picker's own save callback can dismiss the popup after storing
     * the picked time.
     */
    private TimePickerPopup pickerPopWin;
    /**
     * Taken from the ADD_FRAGMENT_KEY argument. It decides whether save inserts a new reminder or
     * updates the old one, and whether the start date may be changed.
     */
    private boolean isFromAddFragment;
    /**
     * Writes the tapped row index to the store as soon as a row is tapped. Later code uses that
     * index to read the type's token and id from the time slots, so it depends on the order set in
     * setReminderTypeList.
     */
    private class TypeClickListener implements ReminderTypeAdapter.TypeSelectionCallback {
        @Override
        public void position(int position) {
            model.setQuantity(position);
        }
    }

    /**
     * Set by the caller before the fragment is shown. See onReminderDetailsSuccess for how it is
     * used after saving.
     */
    public void setUpdateCallback(UpdateListener updateCallback) {
        this.updateCallback = updateCallback;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back from the medicine search or the days screen: the form keeps what was filled in.
        if (binding != null) {
            return binding.getRoot();
        }
        // Reached only on the first call. Later calls return the same root, so values chosen
        // before opening a child screen are kept.
        binding = (CartSummaryBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_edit_intake_details, container, false);
        // The cast requires the host to be a MainActivity; any other host throws
        // ClassCastException here.
        mActivity = (MainActivity) getActivity();
        ((BaseActivity) requireActivity()).getAnalytics().logScreenView("add_reminders", EditIntakeDetailsFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
        setView();
        return binding.getRoot();
    }

    /**
     * Order matters here. The presenter supplies the store, the type list must exist before
     * addReminder or setDosage index into it, and only then are the listeners wired.
     */
    private void setView() {
        createPresenter();
        setReminderTypeList();
        // A new reminder starts from defaults based on the current clock.
        if (getArguments() != null && getArguments().getBoolean("ADD_FRAGMENT_KEY")) {
            addReminder();
        }
        isFromAddFragment = getArguments().getBoolean("ADD_FRAGMENT_KEY");

        // Edit mode stores the passed reminder as the last schedule and copies its values into the
        // store and the labels.
        if (getArguments().getSerializable("SELECTED_REMINDER_KEY") != null) {
            model.setLastSchedule((Reminder) getArguments().getSerializable("SELECTED_REMINDER_KEY"));
            setEditIntakeUI();
        }
        setAddMinButton();
        binding.separator2.setOnClickListener(view -> selectDay());
        binding.layoutActions.setOnClickListener(view -> reminderTypeBottomSheetDialog());
        binding.layoutSummary.setOnClickListener(v -> dosageTabletBottomSheetDialog());
        binding.textLabel19.setOnClickListener(v -> dosageTimingBottomSheetDialog());
        binding.layoutTotal.setOnClickListener(v -> durationBottomSheetDialog());
        binding.iconEdit.setOnClickListener(v -> getMedicineImage());
        // The search screen reports back through medicineSearch with the chosen name and product
        // id.
        binding.separator14.setOnClickListener(v -> {
            ReminderMedicineSearchFragment fragment = new ReminderMedicineSearchFragment();
            fragment.setSearchMedicineCallback(this);
            activityFragmentCallback.showFragment(fragment, getString(R.string.search_medicine), true);
        });
        binding.iconBack.setOnClickListener(v -> handleButtonToggle());
        // Saves only when every field has left its placeholder text and, for a new reminder, the
        // start time is not already past.
        binding.buttonSave.setOnClickListener(v -> {
            if (valid()) {
                addEditReminder(isFromAddFragment);
            }
        });

        // A picked date is stored as the start of its day via toUtcDayStart and shown as
        // day-month-year.
        DatePickerHelper.setCallback(selectedDate -> {
            model.setLastTimestamp(DateHelper.toUtcDayStart(selectedDate).getTime());
            binding.textLabel17.setText(DateHelper.formatWithPattern(selectedDate.getTime(), "dd-MM-yyyy"));
        });

        // The start date can only be changed while adding. In edit mode a toast explains that it
        // is locked.
        binding.separator8.setOnClickListener(v -> {
            if (!isFromAddFragment) {
                ToastUtils.showToast(getContext(), getString(R.string.can_not_edit_start_date_of_reminder));
            } else
                DatePickerHelper.showFromToday(getContext());
        });
        binding.textLabel12.setOnClickListener(v -> dosageIntervalBottomSheetDialog());
    }

    /**
     * Passes the start date and the parsed recurrence only when one exists, after edit mode or an
     * earlier selection. On return, the rule string, the shown label and the parsed form are all
     * replaced together, so they stay consistent.
     */
    private void selectDay() {
        DaysSelectFragment fragment = new DaysSelectFragment();
        Bundle args = new Bundle();
        if (model.getProductInfo() != null) {
            args.putLong("START_DATE_KEY", model.getLastTimestamp());
            args.putSerializable("R_RULE_EXTRACT_KEY", model.getProductInfo());
        }
        args.putBoolean("IS_ADD_REMINDER_KEY", isFromAddFragment);
        fragment.setArguments(args);
        fragment.setSelectDaysCallback((day, selectedDays, rRuleString) -> {
            model.setMedicineNames(rRuleString);
            binding.textLabel2.setText(selectedDays);
            model.setProductInfo(ScheduleUtils.parseRecurrence(rRuleString, getContext()));
        });
        activityFragmentCallback.showFragment(fragment, getString(R.string.days), true);
    }

    @SuppressLint("SetTextI18n")
    private void setAddMinButton() {
        // The hour interval wraps around. Plus at 24 gives 1 and minus at 1 gives 24; otherwise it
        // steps by one, e.g. 8 becomes 9. Each change rebuilds the dose time list.
        binding.iconInfo.setOnClickListener(view -> {
            if (Integer.parseInt(binding.textLabel12.getText().toString()) < 24) {
                binding.textLabel12.setText("" + (Integer.parseInt(binding.textLabel12.getText().toString()) + 1));
                setDosageTiming(model.getStartDay(), model.getEndDay());
            } else {
                binding.textLabel12.setText("" + 1);
                setDosageTiming(model.getStartDay(), model.getEndDay());
            }
        });

        binding.iconShare.setOnClickListener(view -> {
            if (Integer.parseInt(binding.textLabel12.getText().toString()) > 1) {
                binding.textLabel12.setText("" + (Integer.parseInt(binding.textLabel12.getText().toString()) - 1));
                setDosageTiming(model.getStartDay(), model.getEndDay());
            } else {
                binding.textLabel12.setText("" + 24);
                setDosageTiming(model.getStartDay(), model.getEndDay());
            }
        });
    }

    /**
     * Shows the four types from the store. Tapping a row changes the store's index right away, but
     * the main screen labels change only when Save is pressed.
     */
    private void reminderTypeBottomSheetDialog() {
        ListFooterBinding reminderTypeBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_fragment_type_of_reminder_bottom_popup, null, false);
        BottomSheetDialog typeDialog = new BottomSheetDialog(mActivity);
        reminderTypeBinding.recyclerReminderType.setLayoutManager(new LinearLayoutManager(getContext()));
        reminderTypeBinding.recyclerReminderType.setAdapter(new ReminderTypeAdapter(model.getTimeSlots(), new TypeClickListener()));
        typeDialog.setContentView(reminderTypeBinding.getRoot());
        typeDialog.show();

        reminderTypeBinding.buttonSave.setOnClickListener(v -> {
            binding.textLabel16.setText(model.getTimeSlots().get(model.getQuantity()).getToken());
            // The dose label is refreshed only if a dose count has been set. Id 4, the last entry
            // from setReminderTypeList, shows the generic medicine word instead of its own token,
            // so 2 doses read as "2" plus that word.
            if (model.getOffsetDays() != 0) {
                if (model.getTimeSlots().get(model.getQuantity()).getLastSyncTime() == 4) {
                    binding.textSubtotal.setText(model.getOffsetDays() + " " + getContext().getResources().getString(R.string.medicine));
                } else
                    binding.textSubtotal.setText(model.getOffsetDays() + " " + model.getTimeSlots().get(model.getQuantity()).getToken());
            }
            typeDialog.dismiss();
        });

        reminderTypeBinding.buttonCancel.setOnClickListener(v -> typeDialog.dismiss());
    }

    /**
     * Returns the first two space-separated words of the duration label, e.g. "3 weeks". The label
     * must contain at least two words. The result is the picker's starting value.
     */
    private String getCurrentSelectedDuration() {
        String[] durationArray = binding.textLabel8.getText().toString().split(" ");
        return durationArray[0] + " " + durationArray[1];
    }

    /**
     * The count and unit go to the store, where getDaysData uses them, and to the label, whose
     * text is saved as the duration.
     */
    private void durationBottomSheetDialog() {
        new DurationPicker.Builder(getActivity(), (duration, durationIndex, durationUnit, durationLabel) -> {
            model.setDosesPerDay(duration);
            model.setDosageText(durationUnit);
            binding.textLabel8.setText(duration + " " + durationUnit);
        }, getCurrentSelectedDuration())
                .setPositiveText(mActivity.getString(R.string.save))
                .setNegativeText(mActivity.getString(R.string.cancel))
                .setButtonTextSize(16).setWheelTextSize(25).build()
                .show(getActivity());
    }

    /**
     * Only the first value from the picker is used. It becomes the hour interval label, and the
     * other wheel values are ignored.
     */
    private void dosageIntervalBottomSheetDialog() {
        new IntervalPicker.Builder(getActivity(), (days, hours, mins, seconds) -> {
            binding.textLabel12.setText("" + days);
            setDosageTiming(model.getStartDay(), model.getEndDay());
        }).setPositiveText(mActivity.getString(R.string.save))
                .setNegativeText(mActivity.getString(R.string.cancel))
                .setButtonTextSize(16).setWheelTextSize(25).build()
                .show(getActivity());
    }

    /**
     * Adds seconds for the picker's starting value. "8:30 PM" splits on the space into "8:30" and
     * "PM" and becomes "8:30:00 PM".
     */
    private String getCurrentStartTimeInMmHmSs() {
        String[] startTimeArray = binding.textLabel19.getText().toString().split(" ");
        return startTimeArray[0] + ":00" + " " + startTimeArray[1];
    }

    /**
     * The store keeps the 24-hour value while the label shows 12-hour time. For example, hours 14,
     * minute 5 and period PM store 14 and 5 and show "2:05 PM"; hour 12 is shown unchanged.
     */
    private void dosageTimingBottomSheetDialog() {
        TimePickerPopup.Builder builder = new TimePickerPopup.Builder(mActivity, (hours, finalMinute, period, pickerView) -> {
            model.setStartDay(hours);
            model.setEndDay(finalMinute);
            int hour = model.getStartDay();
            if (hours > 12) {
                hour = hours - 12;
            }
            model.setPatientId(period);
            // Rebuilds the dose times from the new start, using the interval currently in the
            // label.
            setDosageTiming(model.getStartDay(), model.getEndDay());
            if (finalMinute.toString().length() == 1) {
                binding.textLabel19.setText(hour + ":0" + finalMinute + " " + period);
            } else {
                binding.textLabel19.setText(hour + ":" + finalMinute + " " + period);
            }
            // pickerPopWin is assigned once the builder finishes. This callback runs only after
            // the popup is shown, so the field is set by then.
            pickerPopWin.dismiss();
        }, getCurrentStartTimeInMmHmSs());

        builder.setPositiveText(mActivity.getString(R.string.save));
        builder.setNegativeText(mActivity.getString(R.string.cancel));
        builder.setButtonTextSize(16);  //按钮文字大小
        builder.setWheelTextSize(25); //滚轮文字大小

        pickerPopWin = builder.buildWithTitle(getString(R.string.dosage_start_time));
        pickerPopWin.show(getActivity());
    }

    /**
     * Dose count sheet. It starts from the stored count when one is set. Plus stops at 12 and
     * minus stops at 1, and the minus icon switches to minus_sign_circular_button at 1 and
     * minus_sign_blue above it.
     */
    private void dosageTabletBottomSheetDialog() {
        ConstraintImageTextBinding constraintImageTextBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_fragment_dosage_tablet_bottom_popup, null, false);
        BottomSheetDialog materialDialog = new BottomSheetDialog(mActivity);

        materialDialog.setContentView(constraintImageTextBinding.getRoot());
        if (model.getOffsetDays() != 0) {
            constraintImageTextBinding.subtitleText.setText("" + model.getOffsetDays());
        }
        materialDialog.show();

        constraintImageTextBinding.iconImage.setOnClickListener(v -> {
            constraintImageTextBinding.logoImage.setImageResource(R.drawable.minus_sign_blue);
            if (Integer.parseInt(constraintImageTextBinding.subtitleText.getText().toString()) < 12) {
                constraintImageTextBinding.subtitleText.setText("" + (Integer.parseInt(constraintImageTextBinding.subtitleText.getText().toString()) + 1));
            }
        });

        constraintImageTextBinding.logoImage.setOnClickListener(v -> {
            if (Integer.parseInt(constraintImageTextBinding.subtitleText.getText().toString()) > 1) {
                constraintImageTextBinding.subtitleText.setText("" + (Integer.parseInt(constraintImageTextBinding.subtitleText.getText().toString()) - 1));
            }
            if (constraintImageTextBinding.subtitleText.getText().toString().equals("1")) {
                constraintImageTextBinding.logoImage.setImageResource(R.drawable.minus_sign_circular_button);
            } else
                constraintImageTextBinding.logoImage.setImageResource(R.drawable.minus_sign_blue);
        });

        // priceText acts as the confirm button. It stores the count and updates the dose label
        // with the same type-4 rule used by the type sheet.
        constraintImageTextBinding.priceText.setOnClickListener(v -> {
            model.setOffsetDays(Integer.parseInt(constraintImageTextBinding.subtitleText.getText().toString()));
            if (model.getTimeSlots().get(model.getQuantity()).getLastSyncTime() == 4) {
                binding.textSubtotal.setText(model.getOffsetDays() + " " + getContext().getResources().getString(R.string.medicine));
            } else
                binding.textSubtotal.setText(model.getOffsetDays() + " " + model.getTimeSlots().get(model.getQuantity()).getToken());
            materialDialog.dismiss();
        });

        // titleText closes the sheet without storing the count.
        constraintImageTextBinding.titleText.setOnClickListener((v) -> {
            materialDialog.dismiss();
        });
    }

    /**
     * Joins the labels of checked items with commas, then cuts the last character to drop the
     * trailing comma; checked items "A" and "C" give "A,C".
     */
    private String getSelectedDays(List<CheckableItem> checkableItems) {
        StringBuilder selectedDaysBuilder = new StringBuilder();
        for (final CheckableItem checkableItem : checkableItems) {
            if (checkableItem.isChecked()) {
                selectedDaysBuilder.append(checkableItem.getLabel()).append(",");
            }
        }
        String selectedDays = selectedDaysBuilder.toString();

        return selectedDays.substring(0, selectedDays.length() - 1);
    }

    /**
     * Lists the day's dose times from the start hour, stepping by the interval read from the label
     * up to hour 23, so no time after midnight appears. For example, start 8, minute 5 and
     * interval 6 give hours 8, 14 and 20, which read "8:05 AM, 2:05 PM, 8:05 PM". The label must
     * hold a positive integer for the loop to advance.
     */
    private void setDosageTiming(Integer startHour, Integer minutes) {

        int intervalHour = Integer.parseInt(binding.textLabel12.getText().toString());
        Integer offSetHour = startHour;

        StringBuilder finalTimings = new StringBuilder();
        for (Integer hour = offSetHour; hour <= 23; hour+=intervalHour) {
            // Hours 12 to 23 are PM. Hour 12 stays 12 and later hours drop 12, so 14 becomes 2.
            if (hour > 11) {
                Integer hour12 = hour;
                if (hour != 12) {
                    hour12 = hour - 12;
                }
                // Pads single-digit minutes, so 5 is written as "05".
                if (minutes.toString().length() == 1) {
                    finalTimings.append(hour12)
                            .append(":")
                            .append('0').append(minutes)
                            .append(" ")
                            .append("PM")
                            .append(", ");
                } else {
                    finalTimings.append(hour12)
                            .append(":")
                            .append(minutes)
                            .append(" ")
                            .append("PM")
                            .append(", ");
                }
            } else {
                if (minutes.toString().length() == 1) {
                    finalTimings.append(hour)
                            .append(":")
                            .append('0').append(minutes)
                            .append(" ")
                            .append("AM")
                            .append(", ");
                } else {
                    finalTimings.append(hour)
                            .append(":")
                            .append(minutes)
                            .append(" ")
                            .append("AM")
                            .append(", ");
                }
            }
        }
        // Removes the trailing separator. This label text is what gets saved as the reminder's
        // times and read back by pareseReminderTiming.
        String rList = finalTimings.toString().replaceAll(", $", "");
        binding.textLabel6.setText(rList);
    }

    /**
     * Flips the store's active flag, keeping the label and the yes/no background in step with it.
     * The flag is saved as the reminder's notification setting.
     */
    private void handleButtonToggle() {
        if (model.isActive()) {
            binding.textLabel15.setText(getString(R.string.reminder_off));
            binding.iconBack.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(mActivity, R.drawable.no));
            model.setActive(false);
        } else {
            binding.textLabel15.setText(getString(R.string.reminder_on));
            binding.iconBack.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(mActivity, R.drawable.yes));
            model.setActive(true);
        }
    }

    /**
     * Loads any saved image from the base image URL, sending the "ApiSession" preference as a
     * bearer token, with the tablet drawable as placeholder. It then mirrors the saved
     * notification flag.
     */
    private void setNotificationToggleAndImage() {
        if (model.getLastSchedule().getFileName() != null && !(model.getLastSchedule().getFileName().isEmpty())) {
            PlaceholderImageLoader loader = new PlaceholderImageLoader();
            loader.loadImage(getContext(), binding.iconEdit,
                    mActivity.getBaseImageUrl() + model.getLastSchedule().getFileName(), R.drawable.tablet, "Bearer", Preferences.getString(mActivity, "ApiSession", ""));
        }
        if (model.getLastSchedule().isReminderNotification()) {
            binding.textLabel15.setText(mActivity.getString(R.string.reminder_on));
            binding.iconBack.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(mActivity, R.drawable.yes));
            model.setActive(true);
        } else {
            binding.textLabel15.setText(mActivity.getString(R.string.reminder_off));
            binding.iconBack.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(mActivity, R.drawable.no));
            model.setActive(false);
        }
        // Copies the saved start date into the store, which setEditIntakeUI then formats for the
        // date label and selectDay passes to the day picker.
        model.setLastTimestamp(model.getLastSchedule().getStartDate());
    }

    private void setDosage() {
        // Ids 1 to 3 use slot index id minus 1 for both labels. Any other id uses slot 3 for the
        // type label and the generic medicine word for the dose label.
        if (model.getLastSchedule().getReminderTypeId() == 1) {
            binding.textLabel16.setText(model.getTimeSlots().get(0).getToken());
            model.setOffsetDays(Integer.parseInt(model.getLastSchedule().getNoOfDosesPerDay() + ""));
            binding.textSubtotal.setText(model.getLastSchedule().getNoOfDosesPerDay() + " " + model.getTimeSlots().get(0).getToken());
        } else if (model.getLastSchedule().getReminderTypeId() == 2) {
            binding.textLabel16.setText(model.getTimeSlots().get(1).getToken());
            model.setOffsetDays(Integer.parseInt(model.getLastSchedule().getNoOfDosesPerDay() + ""));
            binding.textSubtotal.setText(model.getLastSchedule().getNoOfDosesPerDay() + " " + model.getTimeSlots().get(1).getToken());
        } else if (model.getLastSchedule().getReminderTypeId() == 3) {
            binding.textLabel16.setText(model.getTimeSlots().get(2).getToken());
            model.setOffsetDays(Integer.parseInt(model.getLastSchedule().getNoOfDosesPerDay() + ""));
            binding.textSubtotal.setText(model.getLastSchedule().getNoOfDosesPerDay() + " " + model.getTimeSlots().get(2).getToken());
        } else {
            binding.textLabel16.setText(model.getTimeSlots().get(3).getToken());
            model.setOffsetDays(Integer.parseInt(model.getLastSchedule().getNoOfDosesPerDay() + ""));
            binding.textSubtotal.setText(model.getLastSchedule().getNoOfDosesPerDay() + " " + mActivity.getString(R.string.medicine));
        }
    }

    /**
     * Reads the first saved time, e.g. "2:05 PM, 8:05 PM" gives hour 2 + 12 = 14 and minute 5;
     * "12:05 PM" gives 12 (noon).
     * Each entry must look like "h:mm period". The period is matched case-insensitively against
     * the localized PM string.
     */
    private void pareseReminderTiming() {
        String[] timings = model.getLastSchedule().getTimes().split(",");
        binding.textLabel19.setText(timings[0]);
        String[] time = timings[0].split(":");
        String[] minuteAndPeriod = time[1].split(" ");
        model.setEndDay(Integer.parseInt(minuteAndPeriod[0]));
        if (minuteAndPeriod[1].trim().equalsIgnoreCase(mActivity.getString(R.string.pm).toLowerCase())) {
            model.setStartDay(Integer.parseInt(time[0]) % 12 + 12);
            model.setPatientId(mActivity.getString(R.string.pm));
        } else {
            model.setStartDay(Integer.parseInt(time[0]));
            model.setPatientId(mActivity.getString(R.string.am));
        }
    }

    /**
     * Splits the saved duration into count and unit, e.g. "2 weeks" gives count 2 and unit
     * "weeks". It needs both words present.
     */
    private void setDuration() {
        if (model.getLastSchedule().getDuration() != null) {
            String[] durationArray = model.getLastSchedule().getDuration().split(" ");
            if (durationArray.length != 0) {
                model.setDosageText(durationArray[1]);
                model.setDosesPerDay(Integer.parseInt(durationArray[0]));
            }
        }
    }

    /**
     * Order matters here. setDosage and pareseReminderTiming fill the store, and
     * setNotificationToggleAndImage sets the start timestamp before the last line formats it. The
     * times label shows the saved text rather than a rebuilt list.
     */
    private void setEditIntakeUI() {
        if (model.getLastSchedule() != null) {
            binding.textLabel19.setTextColor(ContextCompat.getColor(mActivity, R.color.light_navy_blue));
            setDosage();
            pareseReminderTiming();
            // An interval other than 1 shows the minus icon in its active style.
            if (model.getLastSchedule().getIntervalHours() != 1) {
                binding.iconShare.setImageResource(R.drawable.minus_sign_blue);
            }
            binding.textLabel12.setText("" + model.getLastSchedule().getIntervalHours());
            binding.textLabel8.setText(AppUtils.getDurationLabel(getContext(), model.getLastSchedule().getDuration()));
            model.setActive(model.getLastSchedule().isReminderNotification());
            binding.textLabel20.setText(model.getLastSchedule().getProductName());
            binding.textLabel6.setText(model.getLastSchedule().getTimes());
            model.setProductInfo(ScheduleUtils.parseRecurrence(model.getLastSchedule().getRRule(), getContext()));
            // Recurrences with visible day items list the checked day labels; other recurrences
            // show their own label.
            if (model.getProductInfo().isVisible()) {
                binding.textLabel2.setText(getSelectedDays(model.getProductInfo().getItems()));
            } else {
                binding.textLabel2.setText(model.getProductInfo().getLabel());
            }
            model.setMedicineNames(model.getLastSchedule().getRRule());
            setDuration();
            // Keeps the existing image file name, so saving without picking a new image preserves
            // it.
            model.setObservations(model.getLastSchedule().getFileName());
            setNotificationToggleAndImage();
            binding.textLabel17.setText(DateHelper.formatWithPattern(DateHelper.toLocalDate(model.getLastTimestamp()).getTime(), "dd'th' MMM yyyy"));
        }
    }

    /**
     * The list order fixes each type's index: ids 1 to 4 are stored in lastSyncTime, and only the
     * tablet entry is marked complete. Both the index chosen in the type sheet and the id saved on
     * the reminder come from here.
     */
    private void setReminderTypeList() {
        model.setTimeSlots(new ArrayList<>());

        SyncCheckpoint tablet = new SyncCheckpoint();
        tablet.setLastSyncTime(1);
        tablet.setComplete(true);
        tablet.setToken(getResources().getString(R.string.radio_medicine));
        model.getTimeSlots().add(tablet);

        SyncCheckpoint syringe = new SyncCheckpoint();
        syringe.setLastSyncTime(2);
        syringe.setComplete(false);
        syringe.setToken(getResources().getString(R.string.radio_syringe));
        model.getTimeSlots().add(syringe);

        SyncCheckpoint syrup = new SyncCheckpoint();
        syrup.setLastSyncTime(3);
        syrup.setComplete(false);
        syrup.setToken(getResources().getString(R.string.radio_syrup));
        model.getTimeSlots().add(syrup);

        SyncCheckpoint other = new SyncCheckpoint();
        other.setLastSyncTime(4);
        other.setComplete(false);
        other.setToken(getResources().getString(R.string.radio_Other));
        model.getTimeSlots().add(other);
    }

    /**
     * Hides the on/off toggle and relabels the save button. It then takes the start time from the
     * clock: at 3:07 PM, Calendar.HOUR is 3, so the start hour is 15 and the label reads "3:07
     * PM". Noon reports HOUR 0 with PM and becomes 12.
     */
    private void addReminder() {
        binding.textLabel15.setVisibility(View.GONE);
        binding.iconBack.setVisibility(View.GONE);
        binding.separator5.setVisibility(View.GONE);
        binding.buttonSave.setText(getString(R.string.add_reminder));

        Calendar mcurrentTime = Calendar.getInstance();
        if (mcurrentTime.get(Calendar.AM_PM) == Calendar.PM) {
            model.setPatientId(getString(R.string.pm));
            if (mcurrentTime.get(Calendar.HOUR) == 0) {
                model.setStartDay(12);
            } else
                model.setStartDay(mcurrentTime.get(Calendar.HOUR) + 12);
        } else {
            model.setPatientId(getString(R.string.am));
            model.setStartDay(mcurrentTime.get(Calendar.HOUR));
        }
        // Used only to decide whether the minute needs a leading zero.
        String minute = String.valueOf(mcurrentTime.get(Calendar.MINUTE));

        // Converts the stored 24-hour value back to 12-hour for the label, keeping 12 for noon.
        int startHour;
        if (model.getPatientId().equals(getString(R.string.am))) {
            startHour = model.getStartDay();
        } else {
            if (model.getStartDay() == 12) {
                startHour = model.getStartDay();
            } else
                startHour = model.getStartDay() - 12;
        }
        if (minute.length() == 1) {
            binding.textLabel19.setText(startHour + ":0" + mcurrentTime.get(Calendar.MINUTE) + " " + model.getPatientId());
        } else {
            binding.textLabel19.setText(startHour + ":" + mcurrentTime.get(Calendar.MINUTE) + " " + model.getPatientId());
        }
        model.setEndDay(mcurrentTime.get(Calendar.MINUTE));
        // Defaults are a one-day duration, the tablet type, one dose, a one-hour interval and
        // every day.
        model.setDosesPerDay(1);
        model.setDosageText(mActivity.getString(R.string.day));
        binding.textLabel16.setText(model.getTimeSlots().get(0).getToken());
        model.setOffsetDays(1);
        binding.textLabel12.setText(String.valueOf(1));
        binding.textSubtotal.setText(model.getOffsetDays() + " " + model.getTimeSlots().get(0).getToken());
        binding.textLabel8.setText(model.getDosesPerDay() + " " + model.getDosageText());
        binding.textLabel2.setText(getString(R.string.every_day));
        model.setMedicineNames(model.getRecurrenceRule());
        // With interval 1 and start hour 15, this lists 15 through 23, which is nine times.
        setDosageTiming(model.getStartDay(), model.getEndDay());
        // Today, taken as the start of its day, is the default start date.
        model.setLastTimestamp(DateHelper.toUtcDayStart(new Date()).getTime());
    }

    /**
     * Turns the duration into the number of days after the start day, subtracting one because the
     * start day counts. For example, 2 weeks gives 13, and 3 months with a start date in a 30-day
     * month gives 89. Months use the length of the start date's month, and an unknown unit gives
     * 0.
     */
    private int getDaysData() {
        int days = 0;

        if (model.getDosageText().equals(mActivity.getString(R.string.day))) {
            days = model.getDosesPerDay();
            return days - 1;
        } else if (model.getDosageText().equals(mActivity.getString(R.string.weeks))) {
            days = model.getDosesPerDay() * 7;
            return days - 1;
        } else if (model.getDosageText().equals(mActivity.getString(R.string.months))) {
            int totalDays;
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(model.getLastTimestamp());
            totalDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            days = model.getDosesPerDay() * totalDays;
            return days - 1;
        }
        return 0;
    }

    /**
     * Builds a fresh Reminder from the store and from label text (name, times, duration,
     * interval), so those labels must hold their final values.
     */
    private void addEditReminder(boolean fromAddReminder) {
        int days = getDaysData();
        model.setCurrentSchedule(new Reminder());

        model.getCurrentSchedule().setDeleted(false);
        model.getCurrentSchedule().setReminderNotification(model.isActive());
        model.getCurrentSchedule().setProductId(model.getInstructions());
        model.getCurrentSchedule().setProductName(binding.textLabel20.getText().toString());
        // The type id is read from the selected slot and narrowed to int.
        model.getCurrentSchedule().setReminderTypeId((int) model.getTimeSlots().get(model.getQuantity()).getLastSyncTime());
        model.getCurrentSchedule().setNoOfDosesPerDay(model.getOffsetDays());
        model.getCurrentSchedule().setTimes(binding.textLabel6.getText().toString());
        model.getCurrentSchedule().setRRule(model.getMedicineNames());
        model.getCurrentSchedule().setUserId((Preferences.getString(mActivity, "userId", "")));
        model.getCurrentSchedule().setDeleted(false);
        model.getCurrentSchedule().setDuration(binding.textLabel8.getText().toString());
        model.getCurrentSchedule().setIntervalHours(Long.parseLong(binding.textLabel12.getText().toString()));
        model.getCurrentSchedule().setCreatedBy(Preferences.getString(mActivity, "userId", ""));
        model.getCurrentSchedule().setUpdatedBy(Preferences.getString(mActivity, "userId", ""));
        model.getCurrentSchedule().setCreatedAt(System.currentTimeMillis());
        model.getCurrentSchedule().setUpdatedAt(System.currentTimeMillis());
        model.getCurrentSchedule().setFileName(model.getObservations());
        model.getCurrentSchedule().setActive(true);
        model.getCurrentSchedule().setSyncStatus(false);
        model.getCurrentSchedule().setTimeZone(TimeZone.getDefault().getDisplayName());

        // A new reminder gets one generated id, used as both its user reminder id and reference
        // id, and an end date of start plus getDaysData days. For example, a 2-week duration ends
        // 13 days after the start.
        if (fromAddReminder) {
            model.getCurrentSchedule().setStartDate(model.getLastTimestamp());
            long endDate = DateHelper.addDaysUtcMillis(DateHelper.toLocalDate(model.getLastTimestamp()).getTime(), days);
            String scheduleId = UniqueIdGenerator.generate();
            model.getCurrentSchedule().setEndDate(endDate);
            model.getCurrentSchedule().setUserReminderId(scheduleId);
            model.getCurrentSchedule().setReminderReferenceId(scheduleId);

            // Maps the type id to the analytics label sent with the success event.
            String reminderTypeLabel;
            if (model.getCurrentSchedule().getReminderTypeId() == 1) {
                reminderTypeLabel = "tablet";
            } else if (model.getCurrentSchedule().getReminderTypeId() == 2) {
                reminderTypeLabel = "syringe";
            } else if (model.getCurrentSchedule().getReminderTypeId() == 3) {
                reminderTypeLabel = "syrup";
            } else if (model.getCurrentSchedule().getReminderTypeId() == 4) {
                reminderTypeLabel = "other_type";
            } else {
                reminderTypeLabel = "";
            }

            ((BaseActivity) requireActivity()).getAnalytics().logMedicationEvent("add_reminder_successful", model.getCurrentSchedule().getProductName(), reminderTypeLabel);
        } else {
            // Editing keeps the old ids and start date and recomputes only the end date from the
            // new duration.
            model.getCurrentSchedule().setUserReminderId(model.getLastSchedule().getUserReminderId());
            model.getCurrentSchedule().setStartDate(model.getLastSchedule().getStartDate());
            model.getCurrentSchedule().setReminderReferenceId(model.getLastSchedule().getReminderReferenceId());
            long endDate = DateHelper.addDaysUtcMillis(DateHelper.toLocalDate(model.getLastSchedule().getStartDate()).getTime(), days);
            model.getCurrentSchedule().setEndDate(endDate);
        }
        // After storing, it schedules the next notification and closes the screen through
        // onReminderDetailsSuccess with an empty message.
        insertIntoDb(fromAddReminder);
        NotificationHelper.scheduleNextReminder(getContext());

        onReminderDetailsSuccess("");
    }

    /**
     * Adding inserts through UserReminderDao with a false flag. Editing hands the old id, the new
     * reminder and the store's schedule timestamp to updateSchedule. The progress shown here is
     * hidden in onReminderDetailsSuccess.
     */
    private void insertIntoDb(boolean fromAddReminder) {
        List<String> deleteIdList = new ArrayList<>();
        List<Reminder> insertList = new ArrayList<>();
        mActivity.showProgress(getString(R.string.loading));
        if (fromAddReminder) {
            UserReminderDao userReminderDao = new UserReminderDao(getContext());
            userReminderDao.insert(model.getCurrentSchedule(), false);
            deleteIdList.add(String.valueOf(model.getCurrentSchedule().getUserReminderId()));
            insertList.add(model.getCurrentSchedule());
        } else {
            RecurringOrderManager recurringOrderManager = new RecurringOrderManager(getContext());
            recurringOrderManager.updateSchedule(String.valueOf(model.getLastSchedule().getUserReminderId()), model.getCurrentSchedule(), model.getScheduleTimestamp());
        }
    }

    /**
     * Hides progress and starts a reminder sync. A new reminder then reports the current time; an
     * edit reports the SELECTED_DATE_KEY argument.
     */
    public void onReminderDetailsSuccess(String message) {
        mActivity.hideProgress();
        SyncScheduler.syncReminders(mActivity);
        if (updateCallback == null) {
            restartActivityAndOpenMedicineReminderFragment();
        } else {
            if (getArguments() != null && getArguments().getBoolean("ADD_FRAGMENT_KEY")) {
                Date date = new Date();
                updateCallback.onUpdate(date.getTime());
                activityFragmentCallback.navigateBack();
            } else {
                updateCallback.onUpdate(getArguments().getLong("SELECTED_DATE_KEY"));
                activityFragmentCallback.navigateBack();
            }
        }
    }

    /**
     * Only logs and hides progress; the form stays open with its values.
     */
    @Override
    public void onReminderDetailsError(String message) {
        Logger.logVerbose("ReminderDetailsError");
        mActivity.hideProgress();
    }

    /**
     * Each check compares a label with its placeholder string, so a field counts as set once its
     * text differs. For a new reminder, start 15 with minute 7 gives "15:07", reformatted as
     * "03:07" and combined with PM on the start date; a result before now is rejected. A parse
     * failure is only logged, and the method then returns true.
     */
    private boolean valid() {
        if (binding.textLabel20.getText().toString().equals(getString(R.string.add_medicine))) {
            ToastUtils.showToast(getContext(), getString(R.string.please_add_medicine));
            return false;
        }
        if (binding.textLabel16.getText().toString().equals(getString(R.string.select_reminder_type))) {
            ToastUtils.showToast(getContext(), getString(R.string.please_select_reminder_type));
            return false;
        }
        if (binding.textSubtotal.getText().toString().equals(getString(R.string.select_dosage))) {
            ToastUtils.showToast(getContext(), getString(R.string.please_select_dosage));
            return false;
        }
        if (binding.textLabel2.getText().toString().equals(getString(R.string.select_days))) {
            ToastUtils.showToast(getContext(), getString(R.string.please_select_days));
            return false;
        }
        if (binding.textLabel8.getText().toString().equals(getString(R.string.select_duration))) {
            ToastUtils.showToast(getContext(), getString(R.string.please_select_duration));
            return false;
        }

        if (getArguments() != null && getArguments().getBoolean("ADD_FRAGMENT_KEY")) {
            long currentTimestamp = DateHelper.getCurrentDate().getTime();
            try {
                String time = model.getStartDay() + ":" + String.format("%02d", model.getEndDay());
                SimpleDateFormat sdfs = new SimpleDateFormat("HH:mm");
                SimpleDateFormat sdfs12 = new SimpleDateFormat("hh:mm");

                Date dt = sdfs.parse(time);

                // Schedule date is same as add reminder date
                long reminderDate = DateHelper.toLocalDate(model.getLastTimestamp()).getTime();

                // Parse time on same day
                Date createdDateWithTime = DateHelper.parseTimeOnDate("" + sdfs12.format(dt), reminderDate, model.getPatientId());

                if (currentTimestamp > createdDateWithTime.getTime()) {
                    ToastUtils.showToast(getContext(), getString(R.string.reminder_time_passout));
                    return false;
                }
            } catch (Exception e) {
                Logger.logError(e.getMessage());
            }
        }

        return true;
    }

    /**
     * No work is done for this search callback on this screen.
     */
    @Override
    public void fetchAndSearchListOfProductsApiResponse() {

    }

    /**
     * No work is done for this search callback on this screen.
     */
    @Override
    public void medicineSearchFail() {

    }

    /**
     * Shows the chosen name and stores the product id, which save writes as the reminder's product
     * id.
     */
    @Override
    public void medicineSearch(String instruction, String productId) {
        binding.textLabel20.setText(instruction);
        model.setInstructions(productId);
    }

    /**
     * The schedule timestamp comes from the "date" preference; 0 means none was saved, so the
     * current time is used. Edit saves pass this value to updateSchedule.
     */
    private void createPresenter() {
        reminderPresenter = new SearchPresenter(this, getActivity());
        model = reminderPresenter.getMedicineStore();
        model.setScheduleTimestamp(Preferences.getLong(getActivity(), "date", 0L));
        if (model.getScheduleTimestamp() == 0) {
            model.setScheduleTimestamp(Calendar.getInstance().getTimeInMillis());
        }
    }

    /**
     * When offline, this closes the screen the same way a successful save does. When online, it
     * does nothing.
     */
    public void checkNetworkConnection() {
        if (!NetworkMonitor.isConnected(getActivity())) {
            mActivity.hideProgress();
            if (updateCallback == null) {
                restartActivityAndOpenMedicineReminderFragment();
            } else {
                if (getArguments() != null && getArguments().getBoolean("ADD_FRAGMENT_KEY")) {
                    Date date = new Date();
                    updateCallback.onUpdate(date.getTime());
                    activityFragmentCallback.navigateBack();
                } else {
                    updateCallback.onUpdate(getArguments().getLong("SELECTED_DATE_KEY"));
                    activityFragmentCallback.navigateBack();
                }
            }
        }
    }

    /**
     * Runs the offline check first, then requests the upload and shows progress either way.
     */
    public void uploadMedicineImage(okhttp3.MultipartBody.Part part) {
        checkNetworkConnection();
        reminderPresenter.uploadImage(part);
        mActivity.showProgress(getString(R.string.loading));
    }

    private void getMedicineImage() {
        BaseFragment.activityFragmentCallback.setImagePickListener(new ImagePickListener() {
            @Override
            public void pickImageCallback(File file, Bitmap bitmap) {
                // Compared in bytes, so any file larger than 2 MiB is rejected.
                if (file.length() <= 2L * 1024 * 1024) {
                    binding.iconEdit.setImageBitmap(bitmap);
                    // Shows the preview first, then sends the file as the multipart field "file"
                    // with media type "image".
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image"), file);
                    okhttp3.MultipartBody.Part multipartBody =
                            okhttp3.MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                    uploadMedicineImage(multipartBody);
                } else {
                    ToastUtils.showErrorToast(mActivity, getString(R.string.image_size_less_than_2_mb));
                }
            }

            @Override
            public void pickImageFailedOrCancelCallback() {

            }
        });
        BaseFragment.activityFragmentCallback.showBottomSheet(ChooseImageSheet.newInstance());
    }

    /**
     * Stores the returned file name, which the next save writes into the reminder.
     */
    @Override
    public void getUploadImageResponse(FileUploadResponse response) {
        model.setObservations(response.getFileName());
        mActivity.hideProgress();
    }
}
