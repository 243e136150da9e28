package com.app.farmaciasdelahorro.reminder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.ThreeIconBinding;
import com.app.farmaciasdelahorro.callbacks.model.RecurringOrderManager;
import com.app.farmaciasdelahorro.dao.UserReminderDao;
import com.pelraro.uiutils.ActivityFragmentCallbacks;
import com.app.farmaciasdelahorro.model.Reminder;
import com.app.farmaciasdelahorro.model.UserReminder;
import com.app.farmaciasdelahorro.ui.fragment.IntakeDetailsFragment;
import com.app.farmaciasdelahorro.ui.fragment.MedicineReminderFragment;
import com.app.farmaciasdelahorro.util.DoseStatus;
import com.app.farmaciasdelahorro.util.NotificationHelper;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.ReminderBottomSheet;

import java.util.Date;
import java.util.List;

import mx.com.fahorro2.R;

/**
 * Rows of one reminder group. logs is matched to reminders by index and may be shorter than
 * reminders, so a missing or null entry means the row has no recorded status.
 */
public class ReminderIntakeAdapter extends RecyclerView.Adapter<ReminderIntakeAdapter.IntakeViewHolder> {
    private final MedicineReminderFragment fragment;
    private final List<UserReminder> logs;
    final List<Reminder> intakes;
    private final List<Reminder> reminders;
    /**
     * A single holder for the ID awaiting deletion. confirmDelete overwrites it, so only the most
     * recently tapped row is acted on.
     */
    final Reminder tempReminder = new Reminder();
    /**
     * Null until onCreateViewHolder runs, so the helpers that use context work only after the
     * first holder is created.
     */
    private Context context;
    private final ActivityFragmentCallbacks navigator;
    /**
     * One value for every row, taken from the group's start time. All date checks here use it
     * rather than per-row times.
     */
    private final Long selectedDate;

    /**
     * Constructor for ReminderIntakeAdapter.
     *
     * @param selectedDate The date selected for the reminders.
     * @param filteredGroups The list of reminder groups for the time slot.
     * @param allIntakes The full list of possible intakes.
     * @param fragment The fragment managing the reminders.
     * @param logs The list of logs for each reminder.
     * @param navigator The navigator for UI interactions.
     */
    public ReminderIntakeAdapter(Long selectedDate, List<Reminder> filteredGroups, List<Reminder> allIntakes, MedicineReminderFragment fragment, List<UserReminder> logs, ActivityFragmentCallbacks navigator) {
        this.reminders = filteredGroups;
        this.intakes = allIntakes;
        this.fragment = fragment;
        this.logs = logs;
        this.selectedDate = selectedDate;
        this.navigator = navigator;
    }

    /**
     * Binds the missed state UI to the intake view holder.
     * Updates icon and text based on the date of the selected reminder.
     *
     * @param holder The view holder for the intake item.
     */
    private void bindMissedState(IntakeViewHolder holder) {

        // If the date is within the day but not in the future, hide the left icon
        // If the date is in the future, set the pending reminder icon
        if (NotificationHelper.isFuture(selectedDate) || NotificationHelper.isWithinDay(selectedDate)) {
            // This branch is within the current day but not in the future. The delete icon is
            // hidden, and the center icon and text are set back to the layout's own.
            if (!NotificationHelper.isFuture(selectedDate)) {
                holder.binding.iconCenter.setImageResource(R.drawable.no_reminder);
                holder.binding.subtitleText.setText("");
                holder.binding.iconLeft.setVisibility(View.GONE);
            } else {
                holder.binding.iconCenter.setImageResource(R.drawable.pending_reminder);
                holder.binding.subtitleText.setText("");
                holder.binding.iconLeft.setVisibility(View.VISIBLE);
            }
        } else {
            // If the reminder was missed, set the missed icon and update text color
            holder.binding.iconCenter.setImageResource(R.drawable.missed);
            // The text is the enum constant name, not a string resource.
            holder.binding.subtitleText.setText(DoseStatus.MISSED.name());
            holder.binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.grapefruit));
        }
    }

    /**
     * Runs after the delete is confirmed for the stored reminder and refreshes the fragment.
     */
    private void markTakenAndRefresh() {
        // Order: cancel the current alarm, process the cancellation of tempReminder at the current
        // time, schedule the next reminder, then reload the list for the same date.
        NotificationHelper.cancelReminder(context);
        RecurringOrderManager manager = new RecurringOrderManager(context);
        // tempReminder carries only the user reminder ID set in confirmDelete, so the stored row
        // is what gets cancelled.
        manager.processCancellation(UserReminderDao.getInstance(context).getById(tempReminder.getUserReminderId()), new Date());

        NotificationHelper.scheduleNextReminder(context);

        // Update the UI
        fragment.onUpdate(selectedDate);
    }

    /**
     * Hides the action buttons in the intake item view.
     *
     * @param holder The view holder for the intake item.
     */
    private void hideActions(IntakeViewHolder holder) {
        // Set dividers visibility to GONE for both
        holder.binding.divider3.setVisibility(View.GONE);
        holder.binding.divider2.setVisibility(View.GONE);
    }

    /**
     * Checks if the given position is the last item in the list.
     * @param position The position to check.
     * @return True if the position is the last item, false otherwise.
     */
    private boolean isLastItem(int position) {
        // The last row hides divider3.
        return position == reminders.size() - 1;
    }

    /**
     * Checks if the dose associated with the reminder is editable.
     * @param position The position of the reminder.
     * @return True if the dose is editable, false otherwise.
     */
    private boolean canEditDose(int position) {
        // Check if the selected date is in the future or not within the current day
        if (NotificationHelper.isFuture(selectedDate) || !NotificationHelper.isWithinDay(selectedDate)) {
            // Past days and future times are locked. Otherwise a row is editable when it has no
            // log entry, a null entry, or a status other than 2 (taken) or 3 (missed). For
            // example, status 1 (snoozed) stays editable.
            return false;
        }

        // Check if there is a log for the current position
        return logs.size() <= position || logs.get(position) == null ||
                // If the log exists, check if its status is taken (2) or missed (3)
                logs.get(position).getReminderStatusId() != 2 &&  logs.get(position).getReminderStatusId() != 3;

    }

    /**
     * Opens the details of the selected intake reminder.
     * @param position The position of the selected reminder.
     * @param v The view that triggered the action.
     */
    private void openIntakeDetails(int position, View v) {
        // Finds the full intake by user reminder ID. The first match wins, and with no match
        // nothing opens.
        for (Reminder intake : intakes) {
            if (intake.getUserReminderId().equals(reminders.get(position).getUserReminderId())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("SELECTED_REMINDER_KEY", intake);
                bundle.putLong("SELECTED_DATE_KEY", selectedDate);
                IntakeDetailsFragment intakeDetailsFragment = new IntakeDetailsFragment();
                intakeDetailsFragment.setArguments(bundle);
                intakeDetailsFragment.setUpdateCallback(fragment);
                navigator.openFragment(intakeDetailsFragment, context.getString(R.string.intake_details), true);
                break;
            }
        }
    }

    /**
     * Opens the reschedule reminder bottom sheet if the dose is editable.
     * @param position The position of the reminder.
     * @param view The view that triggered the action.
     */
    private void openRescheduleSheet(int position, View view) {
        // Taps on rows that are not editable are ignored.
        if (canEditDose(position)) {
            Bundle bundle = new Bundle();
            bundle.putString("USER_REMINDER_ID_KEY", String.valueOf(reminders.get(position).getUserReminderId()));
            bundle.putString("USER_TIME_KEY", reminders.get(position).getSingleTime());
            bundle.putLong("REMINDER_TIME_LONG_KEY", selectedDate);
            ReminderBottomSheet reminderBottomSheet = new ReminderBottomSheet();
            reminderBottomSheet.setArguments(bundle);
            navigator.showBottomSheet(reminderBottomSheet);
        }
    }

    /**
     * Confirms the deletion of the reminder and opens the delete confirmation dialog.
     * @param position The position of the reminder to be deleted.
     * @param view The view that triggered the action.
     */
    private void confirmDelete(int position, View view) {
        // The ID is stored as a string whatever type getUserReminderId returns.
        tempReminder.setUserReminderId(String.valueOf(reminders.get(position).getUserReminderId()));
        showDeleteConfirmation();
    }

    /**
     * Shows the bottom sheet for confirming the deletion of the reminder.
     */
    private void showDeleteConfirmation() {
        DeleteBottomSheet deleteBottomSheet = new DeleteBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("deleteBottomFragment", context.getString(R.string.delete_reminder));
        deleteBottomSheet.setArguments(bundle);
        // The deletion work runs only if the sheet invokes this listener.
        deleteBottomSheet.setDeleteListener(this::markTakenAndRefresh);
        navigator.showBottomSheet(deleteBottomSheet);
    }

    /**
     * Binds the appropriate icon and text based on the reminder type.
     * @param holder The view holder for the intake item.
     * @param position The position of the reminder.
     */
    private void bindTypeIcon(IntakeViewHolder holder, int position) {
        int v;
        v = reminders.get(position).getReminderTypeId();
        // Type IDs: 1 tablet, 2 syringe, 3 syrup, and anything else is "other". Example: 3 doses
        // per day of type 1 shows "3 " followed by the radio_medicine text.
        switch (v) {
            case 1:
                holder.binding.iconRight.setImageResource(R.drawable.tablet);
                holder
                        .binding
                        .valueText
                        .setText(reminders.get(position).getNoOfDosesPerDay() + " " +context.getResources().getString(R.string.radio_medicine));
                break;
            case 2:
                holder.binding.iconRight.setImageResource(R.drawable.syringe);
                holder
                        .binding
                        .valueText
                        .setText(reminders.get(position).getNoOfDosesPerDay() + " " +context.getResources().getString(R.string.radio_syringe));
                break;
            case 3:
                holder.binding.iconRight.setImageResource(R.drawable.syrup);
                holder
                        .binding
                        .valueText
                        .setText(reminders.get(position).getNoOfDosesPerDay() + " " +context.getResources().getString(R.string.radio_syrup));
                break;
            default:
                holder.binding.iconRight.setImageResource(R.drawable.other_medicine);
                holder
                        .binding
                        .valueText
                        .setText(reminders.get(position).getNoOfDosesPerDay() + " " +context.getResources().getString(R.string.medicines));
                break;
        }
    }

    /**
     * Binds the UI for the current status of the reminder.
     * @param holder The view holder for the intake item.
     * @param position The position of the reminder.
     */
    private void bindStatus(IntakeViewHolder holder, int position) {
        int v;
        // The caller only reaches here when a non-null log exists at this position.
        v = logs.get(position).getReminderStatusId();
        // Statuses 1, 2 and 3 hide the delete icon. Any other status shows the pending icon and
        // keeps the delete icon visible.
        switch (v) {
            case 1:
                holder.binding.iconCenter.setImageResource(R.drawable.snooz);
                holder.binding.subtitleText.setText(context.getString(R.string.snoozed));
                holder.binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.sun_yellow));
                holder.binding.iconLeft.setVisibility(View.GONE);
                break;
            case 2:
                holder.binding.iconCenter.setImageResource(R.drawable.taken);
                holder.binding.subtitleText.setText(context.getString(R.string.taken));
                holder.binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.dark_mint_green));
                holder.binding.iconLeft.setVisibility(View.GONE);
                break;
            case 3:
                holder.binding.iconCenter.setImageResource(R.drawable.missed);
                holder.binding.subtitleText.setText(context.getString(R.string.missed));
                holder.binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.grapefruit));
                holder.binding.iconLeft.setVisibility(View.GONE);
                break;
            default:
                holder.binding.iconCenter.setImageResource(R.drawable.pending_reminder);
                holder.binding.subtitleText.setText("");
                holder.binding.iconLeft.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows the action buttons for the reminder intake item.
     * @param holder The view holder for the intake item.
     */
    private void showActions(IntakeViewHolder holder) {
        holder.binding.divider3.setVisibility(View.VISIBLE);
        // divider2 is hidden in both states. Only divider3 changes between the last row and the
        // others.
        holder.binding.divider2.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(@NonNull IntakeViewHolder holder, int position) {
        holder.binding.setItem(reminders.get(position));
        if (isLastItem(position)) {
            hideActions(holder);
        } else {
            showActions(holder);
        }
        holder.binding.executePendingBindings();

        // Uses the logged status when there is one. Otherwise the state is derived from
        // selectedDate alone.
        if (logs.size() > position && logs.get(position) != null) {
            bindStatus(holder, position);
        } else {
            bindMissedState(holder);
        }

        bindTypeIcon(holder, position);
        // A tap on the row opens details, divider1 opens rescheduling, and iconLeft starts the
        // delete flow.
        holder.binding.getRoot().setOnClickListener(v -> openIntakeDetails(position, v));
        holder.binding.divider1.setOnClickListener(v -> openRescheduleSheet(position, v));
        holder.binding.iconLeft.setOnClickListener(v -> confirmDelete(position, v));

    }

    @NonNull
    @Override
    public IntakeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ThreeIconBinding threeIconBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.
                getContext()), R.layout.item_medicine_list, parent, false);
        // context is captured here because the constructor does not receive one.
        context = parent.getContext();
        return new IntakeViewHolder(threeIconBinding);
    }

    @Override
    public int getItemCount() {
        return reminders != null ? reminders.size() : 0;
    }

    /**
     * ViewHolder for the reminder intake item.
     */
    protected static class IntakeViewHolder extends RecyclerView.ViewHolder {
        private final ThreeIconBinding binding;
        public IntakeViewHolder(ThreeIconBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
