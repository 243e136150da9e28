package com.app.farmaciasdelahorro.reminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.ViewModelBinding;
import com.app.farmaciasdelahorro.model.CheckableItem;

import java.util.List;

import mx.com.fahorro2.R;

/**
 * days and selectedDays are matched by weekday index: 0 Sunday through 6 Saturday. toggleDay
 * writes the same index in both, so both lists need at least seven entries.
 */
public class WeekDayAdapter extends RecyclerView.Adapter<WeekDayAdapter.WeekDayViewHolder> {
    private final Context context;
    private final List<CheckableItem> selectedDays;
    private final List<CheckableItem> days;

    /**
     * Constructor for the WeekDayAdapter class.
     *
     * @param context       The context to use for inflating views.
     * @param selectedDays  The list of selected days.
     * @param days          The list of days to display.
     */
    public WeekDayAdapter(List<CheckableItem> days, List<CheckableItem> selectedDays, Context context) {
        this.days = days;
        this.selectedDays = selectedDays;
        this.context = context;
    }

    /**
     * Marks the selected days in the list of selectedDays based on the day name and position.
     * @param v The CheckableItem representing a day.
     * @param day The string resource of the day name.
     * @param i The position in the selectedDays list.
     */
    private void markSelectedDay(CheckableItem v, int day, int i) {
        // Check if the current item's label matches the day's name in the context
        if (v.getLabel().equals(context.getString(day))) {
            // This only ever sets checked. Days already checked in selectedDays stay checked even
            // if the new days list has them unchecked.
            if (v.isChecked()) {
                // Set the item as checked in the selectedDays list if it is selected
                selectedDays.get(i).setChecked(true);
            }
        }
    }

    /**
     * Toggles the selection state (checked/unchecked) of a day item and updates the UI.
     * @param position The position of the day in the days list.
     * @param holder The ViewHolder of the RecyclerView.
     * @param v The view that was clicked.
     */
    private void toggleDay(int position, WeekDayViewHolder holder, View v) {
        // Check if the day at the specified position is already checked
        if (days.get(position).isChecked()) {
            // Update the text color to indicate the day is not selected
            holder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.steel_grey));
            // Uncheck the day
            days.get(position).setChecked(false);
            // Update the selectedDays list to reflect the unselected state
            selectedDays.get(position).setChecked(false);
        } else {
            // Update the text color to indicate the day is selected
            holder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.light_navy_blue));
            // Check the day
            days.get(position).setChecked(true);
            // Update the selectedDays list to reflect the selected state
            selectedDays.get(position).setChecked(true);
        }
    }

    /**
     * Sets the list of days and updates the selected days.
     *
     * @param days The list of CheckableItem to set.
     */
    public void setDays(List<CheckableItem> days) {

        // The old size is read before clear() because the removal range needs the old count.
        int v = this.days.size();
        // Clear the current days list
        this.days.clear();
        // Notify the adapter about the old item range
        notifyItemRangeRemoved(0, v);
        // Add all the new days to the list
        this.days.addAll(days);
        // Notify the adapter about the new item range
        notifyItemRangeInserted(0, this.days.size());
        // Each item is compared with all seven day names. Example: a checked item whose label
        // equals the R.string.mon text marks selectedDays index 1. Matching is exact and
        // case-sensitive against the localized strings.
        for (CheckableItem checkableItem : this.days) {
            markSelectedDay(checkableItem, R.string.sun, 0);
            markSelectedDay(checkableItem, R.string.mon, 1);
            markSelectedDay(checkableItem, R.string.tue, 2);
            markSelectedDay(checkableItem, R.string.wed, 3);
            markSelectedDay(checkableItem, R.string.thu, 4);
            markSelectedDay(checkableItem, R.string.fri, 5);
            markSelectedDay(checkableItem, R.string.sat, 6);
        }
        // Tells the adapter that the item at 0 moved to the last position
        notifyItemMoved(0, Math.max(0, this.days.size() - 1));

    }

    @NonNull
    @Override
    public WeekDayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewModelBinding viewModelBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.
                getContext()), R.layout.item_week_day, parent, false);
        return new WeekDayViewHolder(viewModelBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull WeekDayViewHolder holder, int position) {
        holder.binding.setViewModel(days.get(position));
        // toggleDay recolors the title directly, without waiting for a rebind.
        holder.binding.getRoot().setOnClickListener(v -> toggleDay(position, holder, v));
        // The color is set on every bind because holders are recycled between checked and
        // unchecked days.
        if (days.get(position).isChecked()) {
            holder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.light_navy_blue));
        } else {
            holder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.steel_grey));
        }
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return days != null ? days.size() : 0;
    }

    /**
     * ViewHolder for the WeekDayAdapter.
     */

    protected static class WeekDayViewHolder extends RecyclerView.ViewHolder {
        private final ViewModelBinding binding;

        /**
         * Constructor for the WeekDayViewHolder class.
         *
         * @param binding The ViewModelBinding object to bind the views.
         */
        public WeekDayViewHolder(ViewModelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
