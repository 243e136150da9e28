/*
 * Lists the dates that have booking slots as tappable chips, one per SlotsForDate, and keeps
 * exactly one chip highlighted. Each bind formats the date into a weekday line and a day-and-month
 * line, then styles the chip as selected or not by comparing its position with selectedPosition. A
 * tap moves selectedPosition, asks RecyclerView to rebind only the old and new chips, and hands
 * the tapped SlotsForDate to the listener.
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

import com.app.farmaciasdelahorro.binding.ConstraintTextBinding;
import com.app.farmaciasdelahorro.model.SlotsForDate;
import com.app.farmaciasdelahorro.listener.appointment.PatientSelectionListener;

import app.date.DateHelper;
import app.text.StringUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import mx.com.fahorro2.R;

public class DateSlotAdapter extends RecyclerView.Adapter<DateSlotAdapter.DateSlotViewHolder> {

    private final Context context;
    private final List<SlotsForDate> dates;
    /**
     * Starts at 0, so the first date is drawn as selected before any tap, but the listener is not
     * called for it until it is tapped.
     */
    private int selectedPosition = 0;

    private final PatientSelectionListener listener;

    public DateSlotAdapter(Context context, List<SlotsForDate> dates, PatientSelectionListener listener) {
        this.context = context;
        this.dates = dates;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DateSlotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ConstraintTextBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_date_slot,
                parent,
                false);
        return new DateSlotViewHolder(binding);
    }

    /**
     * Both chips must be rebound, or the previously highlighted chip keeps its selected style
     * until it scrolls off screen. When the listener is null, only the highlight changes.
     */
    private void onItemClicked(final int position, SlotsForDate slotsForDate, View v) {
        // Store the previous selected position
        int previousSelectedPosition = selectedPosition;

        // Update the currently selected position
        selectedPosition = position;

        // Notify that the previous item needs to be unselected
        notifyItemChanged(previousSelectedPosition);

        // Notify that the current item needs to be selected
        notifyItemChanged(selectedPosition);

        if (listener != null) {
            listener.onPatientSelected(slotsForDate);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DateSlotViewHolder holder, int position) {
        SlotsForDate sf = dates.get(position);

        // For example, a date formatted as "Monday, 05 Jan 2025" splits on the comma into "Monday"
        // for dayText and " 05 Jan 2025", whose characters 1 to 6 give "05 Jan" for dateText; the
        // year is dropped.
        String date = StringUtils.capitalizeWords(
                DateHelper.convertDateString(sf.getDate(), new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.getDefault()))
        );
        holder.binding.dayText.setText(date.split(",").length > 0 ? date.split(",")[0]:"");
        holder.binding.dateText.setText(date.split(",").length > 1 ? date.split(",")[1].substring(1,7):"");

        // Both branches set the text styles and the background, so a recycled view never keeps the
        // look of the chip it showed before.
        if (position == selectedPosition) {
            holder.binding.dayText.setTextAppearance(R.style.Body4RegularTextColorTextWhite);
            holder.binding.dateText.setTextAppearance(R.style.Body3BoldTextColorTextWhite);
            holder.binding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.background_rounded_solid_denim_blue));
        } else {
            holder.binding.dayText.setTextAppearance(R.style.Body4RegularTextColorTextSlateGrey);
            holder.binding.dateText.setTextAppearance(R.style.Body3BoldTextColorTextSlateGrey);
            holder.binding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.background_rounded_border_grey_blue));
        }
        // The handler captures this bind's position and item and is replaced on every rebind.
        holder.binding.getRoot().setOnClickListener(v -> onItemClicked(position, sf, v));
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    protected static class DateSlotViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintTextBinding binding;

        public DateSlotViewHolder(ConstraintTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
