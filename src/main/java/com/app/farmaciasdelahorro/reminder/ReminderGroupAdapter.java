/*
 * Shows reminder groups as a vertical list in which each row nests its own list of intakes. On
 * each bind the group becomes the row's view model, and a fresh ReminderIntakeAdapter is built
 * from the group's start time (used as that adapter's selected date), its slots (the intake rows
 * shown) and its reminders (the per-slot logs). The shared full reminder list is passed along too,
 * which intake rows search by user reminder ID to open details. The fragment and navigator pass
 * through unchanged, so nested rows can refresh the screen and open fragments or bottom sheets.
 */
package com.app.farmaciasdelahorro.reminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.ListFragmentBinding;
import com.pelraro.uiutils.ActivityFragmentCallbacks;
import com.app.farmaciasdelahorro.model.Reminder;
import com.app.farmaciasdelahorro.model.ReminderGroup;
import com.app.farmaciasdelahorro.ui.fragment.MedicineReminderFragment;

import java.util.List;

import mx.com.fahorro2.R;

public class ReminderGroupAdapter extends RecyclerView.Adapter<ReminderGroupAdapter.GroupViewHolder> {
    private final Context context;
    private final List<ReminderGroup> groups;
    private final List<Reminder> reminders;
    private final ActivityFragmentCallbacks navigator;
    private final MedicineReminderFragment fragment;

    /**
     * Constructor for ReminderGroupAdapter.
     *
     * @param groups List of reminder groups.
     * @param reminders List of reminders.
     * @param context The context of the application.
     * @param fragment The MedicineReminderFragment instance.
     * @param navigator The MainView instance for navigation.
     */
    public ReminderGroupAdapter(List<ReminderGroup> groups, List<Reminder> reminders, Context context, MedicineReminderFragment fragment, ActivityFragmentCallbacks navigator) {
        this.groups = groups;
        this.reminders = reminders;
        this.context = context;
        this.fragment = fragment;
        this.navigator = navigator;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListFragmentBinding listFragmentBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.
                getContext()), R.layout.item_reminder, parent, false);
        return new GroupViewHolder(listFragmentBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        holder.binding.setViewModel(groups.get(position));
        // A new layout manager and adapter are set on every bind, so a recycled row never keeps
        // the previous group's intakes.
        holder.binding.itemList.setLayoutManager(new LinearLayoutManager(context));
        holder
                .binding
                .itemList
                .setAdapter(new ReminderIntakeAdapter(groups.get(position).getStartTime(), groups.get(position).getSlots(), reminders, fragment, groups.get(position).getReminders(), navigator));
        // Only the last group shows the plain divider and hides the bottom divider; with 3 groups,
        // position 2 gets the divider and positions 0 and 1 get the bottom divider. Both
        // visibilities are set in each branch so recycled rows don't keep stale state.
        if (position == groups.size() - 1) {
            holder.binding.bottomDivider.setVisibility(View.GONE);
            holder.binding.divider.setVisibility(View.VISIBLE);
        } else {
            holder.binding.bottomDivider.setVisibility(View.VISIBLE);
            holder.binding.divider.setVisibility(View.GONE);
        }
        // Applies the view model immediately instead of on the next frame, so the row is laid out
        // with this group's data.
        holder.binding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * ViewHolder class for a single reminder group.
     */
    protected static class GroupViewHolder extends RecyclerView.ViewHolder {
        private final ListFragmentBinding binding;

        public GroupViewHolder(ListFragmentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
