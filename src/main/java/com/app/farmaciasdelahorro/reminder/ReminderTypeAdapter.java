package com.app.farmaciasdelahorro.reminder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.ItemHeaderBinding;
import com.app.farmaciasdelahorro.model.SyncCheckpoint;

import java.util.List;

import mx.com.fahorro2.R;

/**
 * Single-choice list. The selected type is the one whose isComplete flag is true.
 */
public class ReminderTypeAdapter extends RecyclerView.Adapter<ReminderTypeAdapter.TypeViewHolder> {

    private final List<SyncCheckpoint> types;

    private final TypeSelectionCallback callback;
    /**
     * Icons are indexed by position in the order tablet, syringe, syrup, other, the same order as
     * type IDs 1 to 4 in ReminderIntakeAdapter. More than four types throws
     * ArrayIndexOutOfBoundsException in onBindViewHolder.
     */
    private final int[] typeIcons = new int[]{R.drawable.tablet, R.drawable.syringe,
            R.drawable.syrup, R.drawable.other_medicine};

    /**
     * Constructor to initialize the adapter with a list of reminder types and a callback.
     * @param types List of reminder types.
     * @param callback Callback to handle the selection of a type.
     */
    public ReminderTypeAdapter(List<SyncCheckpoint> types, TypeSelectionCallback callback) {
        this.types = types;
        this.callback = callback;
    }

    /**
     * Handles the selection of a reminder type.
     * @param position The position of the selected type.
     * @param v The view that was clicked.
     */
    private void onTypeSelected(int position, View v) {
        // Reset the completion status of all types
        for (SyncCheckpoint type : types) {
            // Clearing every flag first keeps at most one type selected.
            if (type.isComplete()) {
                type.setComplete(false);
            }
        }
        // Set the selected type to complete
        types.get(position).setComplete(true);
        // Notify listener that a type is selected
        callback.position(position);
        // Notify the adapter about the item range
        notifyItemRangeChanged(0, getItemCount());
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.
                getContext()), R.layout.item_reminder_type, parent, false);
        return new TypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
        holder.binding.setItem(types.get(position));
        holder.binding.executePendingBindings();
        // The icon follows the row position, not a field of the item.
        holder.binding.iconStart.setImageResource(typeIcons[position]);
        if (types.get(position).isComplete()) {
            holder.binding.iconEnd.setImageResource(R.drawable.radio_blue_selected);
        } else {
            holder.binding.iconEnd.setImageResource(R.drawable.rb_without_selection);
        }
        // The callback receives the position, not the item.
        holder.binding.getRoot().setOnClickListener(v -> onTypeSelected(position, v));

    }

    @Override
    public int getItemCount() {
        return types != null ? types.size() : 0;
    }

    /**
     * Callback interface for handling type selection.
     */
    public interface TypeSelectionCallback {
        void position(int position);
    }

    /**
     * ViewHolder class to hold and bind data to the reminder type item view.
     */
    protected static class TypeViewHolder extends RecyclerView.ViewHolder {
        private final ItemHeaderBinding binding;

        public TypeViewHolder(ItemHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
