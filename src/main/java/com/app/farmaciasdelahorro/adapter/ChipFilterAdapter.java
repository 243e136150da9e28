/*
 * Shows a row of distance chips, one per entry in the distances list, and keeps a single selected
 * index that sets each chip's style. The constructor preselects the default distance if the list
 * contains it. A tap moves the selection, rebinds the old and new chips and reports the chosen
 * distance to the IntCallback. When either custom flag is set, the last chip is labelled as a
 * custom option and opens a CustomRadiusSheet instead. onCreateViewHolder must run before any tap,
 * because it stores the activity the sheet is shown on. setLocked(true) freezes selection and
 * reporting.
 */
package com.app.farmaciasdelahorro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.bottomsheet.CustomRadiusSheet;
import com.app.farmaciasdelahorro.binding.TitleBinding2;
import com.app.farmaciasdelahorro.ui.listener.IntCallback;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import java.util.List;

import mx.com.fahorro2.R;

public class ChipFilterAdapter extends RecyclerView.Adapter<ChipFilterAdapter.ChipViewHolder> {

    private final List<Integer> distances;
    /**
     * Index into distances, not a distance value. It stays 0 when the default distance is not in
     * the list.
     */
    private int selectedPosition = 0;
    private final IntCallback listener;
    /**
     * Replaced with the parent's context each time onCreateViewHolder runs.
     */
    private Context context;
    /**
     * Assigned only in onCreateViewHolder, so it is null until the first view holder is created.
     */
    private MainActivity activity;
    private final boolean showCustomOption;
    private final boolean allowCustomDistance;

    /**
     * While true, chip taps neither move the selection nor report a distance.
     */
    private boolean locked = false;

    public ChipFilterAdapter(
            Context context,
            List<Integer> distances,
            int defaultDistance,
            boolean showCustomOption,
            boolean allowCustomDistance,
            IntCallback listener) {
        this.distances = distances;
        this.context = context;
        this.listener = listener;
        this.showCustomOption = showCustomOption;
        this.allowCustomDistance = allowCustomDistance;
        // Example: distances [5, 10, 20] with default 10 selects index 1, while default 15 leaves
        // index 0 selected. With duplicates, indexOf picks the first match.
        if (distances.contains(defaultDistance)) {
            this.selectedPosition = distances.indexOf(defaultDistance);
        }
    }

    private void openCustomFilterDialog() {
        CustomRadiusSheet customRadiusSheet = CustomRadiusSheet.newInstance();
        customRadiusSheet.setCallback(listener::accept);
        // Shown on the fragment manager of the activity captured in onCreateViewHolder.
        customRadiusSheet.show(activity.getSupportFragmentManager(), CustomRadiusSheet.class.getSimpleName());
    }

    private void onChipClicked(int position, View view) {
        if (!locked) {
            // Selection moves even when no listener is set. Tapping the already selected chip
            // points both notify calls at that chip and still reports its distance.
            int oldPosition = selectedPosition;
            selectedPosition = position;

            // Both chips are rebound so the old one loses the selected style and the new one gains
            // it.
            notifyItemChanged(oldPosition);
            notifyItemChanged(selectedPosition);

            if (listener != null) {
                // With either flag set, the last position opens the custom sheet instead of reporting
                // its distance. The sheet's result goes to the same listener.
                if((showCustomOption || allowCustomDistance) && position == distances.size() - 1) {
                    openCustomFilterDialog();
                } else {
                    listener.accept(distances.get(position));
                }
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ChipViewHolder holder, int position) {

        // The label is the within string, a space, the distance, a space and the kms string, so a
        // distance of 5 reads as those strings joined around "5".
        holder.binding.titleText.setText(context.getString(R.string.within).concat(" ").concat(String.valueOf(distances.get(position))
                .concat(" ").concat(context.getString(R.string.kms))));

        // Replaces the distance label on the last chip, so that chip's list value is never shown
        // when a custom flag is set.
        if((showCustomOption || allowCustomDistance) && position == distances.size() - 1) {
            holder.binding.titleText.setText(context.getText(R.string.custom_filter));
        }

        // Colours are set on every bind, so recycled chips lose the selected style they had
        // before.
        if(position == selectedPosition) {
            holder.binding.titleText.setTextAppearance(R.style.Body4MediumTextColorTextWhite);
            holder.binding.titleText.setBackground(ContextCompat.
                    getDrawable(context, R.drawable.background_rounded_solid_denim_blue));
        } else {
            holder.binding.titleText.setTextAppearance(R.style.Body4RegularTextColorTextSlateGrey);
            holder.binding.titleText.setBackground(ContextCompat.
                    getDrawable(context, R.drawable.background_rounded_border_grey_blue));

        }

        // The listener captures the position at bind time, and the chip is rebound whenever
        // notifyItemChanged fires for it.
        holder.binding.getRoot().setOnClickListener(v -> onChipClicked(position, v));
    }

    @NonNull
    @Override
    public ChipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TitleBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_chip_store_filter, parent, false);
        context = parent.getContext();
        // Requires the RecyclerView's host context to be a MainActivity; any other context fails
        // this cast.
        activity = (MainActivity) context;
        return new ChipViewHolder(binding);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public int getItemCount() {
        return distances.size();
    }

    protected static class ChipViewHolder extends RecyclerView.ViewHolder {
        private final TitleBinding2 binding;

        public ChipViewHolder(@NonNull TitleBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
