/*
 * Shows time slots as chips the user can select, up to a limit. A tap goes through toggleSlot,
 * which ignores booked slots, selects an unselected slot only while selectedCount is below
 * maxSelections (otherwise it shows a toast), deselects a selected one, and then rebinds just that
 * chip. selectedCount is a counter kept beside the list rather than derived from it, so when slots
 * arrive already selected, the caller sets it with setSelectedCount and sets the limit with
 * setMaxSelections.
 */
package com.app.farmaciasdelahorro.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.RootTitleBinding;
import com.app.farmaciasdelahorro.model.TimeSlot;

import app.dialog.ToastUtils;

import java.util.List;

import mx.com.fahorro2.R;

public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder> {

    private final Context context;
    /**
     * Counts the slots selected through this adapter plus whatever the caller seeds; it is not
     * recounted when setSlots replaces the list.
     */
    private int selectedCount = 0;
    /**
     * Defaults to 0, so until setMaxSelections is called every attempt to select shows the limit
     * toast.
     */
    private int maxSelections;
    private List<TimeSlot> slots;

    public TimeSlotAdapter(Context context, List<TimeSlot> slots) {
        this.context = context;
        this.slots = slots;
    }

    @NonNull
    @Override
    public TimeSlotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflate your XML layout
        RootTitleBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_time_slot,
                parent,
                false
        );
        return new TimeSlotViewHolder(binding);
    }

    private void onSlotClicked(int adapterPosition, TimeSlot timeSlot, View v) {
        toggleSlot(adapterPosition, timeSlot);
    }

    private void toggleSlot(int position, TimeSlot slot) {
        if (slot.isBooked()) return;
        if (!slots.get(position).isSelected()) {
            // For example, with maxSelections 2 and two chips already selected, tapping a third
            // unselected chip shows the toast and leaves it unselected; deselecting one first
            // drops the count to 1 and lets the third be selected.
            if (selectedCount < maxSelections) {
                slots.get(position).setSelected(true);
                selectedCount++;
            } else {
                ToastUtils.showToast(context, context.getString(R.string.max_slot_selection_msg));
            }
        } else {
            // Keeps the count from going below zero.
            if (selectedCount > 0) {
                slots.get(position).setSelected(false);
                selectedCount--;
            }
        }
        // Rebinds the chip even when nothing changed, as after the toast.
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeSlotViewHolder holder, int position) {
        TimeSlot slot = slots.get(position);
        holder.binding.titleText.setText(slot.getSlot());
        // Booked slots take the grey style whatever their selected flag, and toggleSlot ignores
        // taps on them.
        if(slot.isBooked()) {
            holder.binding.titleText.setTextAppearance(R.style.Body4RegularTextColorTextSteelGrey);
            holder.binding.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.background_rounded_border_solid_gray));
        } else {
            if (slot.isSelected()) {
                holder.binding.titleText.setTextAppearance(R.style.Body4RegularTextColorTextWhite);
                holder.binding.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.background_rounded_solid_denim_blue));
            } else {
                holder.binding.titleText.setTextAppearance(R.style.Body4RegularTextColorTextSlateGrey);
                holder.binding.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.background_rounded_border_grey_blue));
            }
        }
        holder.binding.getRoot().setOnClickListener(v -> onSlotClicked(position, slot, v));
    }

    @Override
    public int getItemCount() {
        return slots != null ? slots.size() : 0;
    }

    protected static class TimeSlotViewHolder extends RecyclerView.ViewHolder {
        private final RootTitleBinding binding;

        public TimeSlotViewHolder(RootTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setSlots(List<TimeSlot> slots) {
        this.slots = slots;
        // Rebinds every row for the new list, whatever its size. A null list shows as empty.
        notifyDataSetChanged();
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public void setMaxSelections(int maxSelections) {
        this.maxSelections = maxSelections;
    }
}
