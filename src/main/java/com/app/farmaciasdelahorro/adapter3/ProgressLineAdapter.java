/*
 * Draws a segmented progress bar of totalCount divider segments: the first currentProgress
 * segments are coloured denimBlue and the rest dustyGray. setProgress changes the count and
 * rebinds every segment.
 */
package com.app.farmaciasdelahorro.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.SimpleViewBinding;

import mx.com.fahorro2.R;

public class ProgressLineAdapter extends RecyclerView.Adapter<ProgressLineAdapter.ProgressLineViewHolder> {

    private final Context context;
    /**
     * Fixed at construction; it is both the row count and the range that setProgress rebinds.
     */
    private final int totalCount;
    private int currentProgress;

    public ProgressLineAdapter(Context context, int totalCount, int currentProgress) {
        this.context = context;
        this.totalCount = totalCount;
        this.currentProgress = currentProgress;
    }

    @NonNull
    @Override
    public ProgressLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SimpleViewBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_progress_line,
                parent,
                false);
        return new ProgressLineViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgressLineViewHolder holder, int position) {
        // The segment at position p is filled when p + 1 <= currentProgress. With totalCount 4 and
        // progress 2, positions 0 and 1 are blue and positions 2 and 3 are gray. A progress of 0
        // or less leaves all segments gray, and a progress at or above totalCount fills them all.
        if((position +1) > currentProgress) {
            holder.binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.dustyGray));
        } else {
            holder.binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.denimBlue));
        }
    }

    /**
     * Every segment is rebound, so each one that changed colour, forward or back, shows it.
     */
    public void setProgress(int progress) {
        this.currentProgress = progress;
        notifyItemRangeChanged(0, totalCount);
    }

    @Override
    public int getItemCount() {
        return totalCount;
    }

    protected static class ProgressLineViewHolder extends RecyclerView.ViewHolder {
        private final SimpleViewBinding binding;

        public ProgressLineViewHolder(SimpleViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
