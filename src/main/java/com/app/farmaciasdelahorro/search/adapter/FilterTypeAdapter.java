/*
 * Lists filter groups as a single-choice column: one row is highlighted as current, and rows whose
 * group has any chosen option are drawn in bold. Tapping a row moves the highlight, tells the
 * SortListener which group and index were picked, and rebinds the old and new rows so their
 * backgrounds repaint. selectedPosition starts at 0, so the first group is highlighted before any
 * tap. The bold state is read afresh from each group's OptionChoice flags on every bind, so
 * choices changed elsewhere show once the row is rebound.
 */
package com.app.farmaciasdelahorro.search.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.ItemTextBinding;
import com.app.farmaciasdelahorro.listener.response.SortListener;
import com.app.farmaciasdelahorro.model.OptionChoice;
import com.app.farmaciasdelahorro.model.OptionGroup;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.application.ApplicationController;

import java.util.List;

import mx.com.fahorro2.R;

public class FilterTypeAdapter extends RecyclerView.Adapter<FilterTypeAdapter.FilterTypeViewHolder> {

    private final List<OptionGroup> items;
    private final MainActivity activity;
    private final SortListener listener;
    /**
     * Index of the highlighted row; only onItemClicked changes it, and it is not checked against
     * the list size.
     */
    private int selectedPosition = 0;

    public FilterTypeAdapter(MainActivity activity, List<OptionGroup> items, SortListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Returns true at the first option marked selected; a null group, a null option list or an
     * empty list all give false. For options [off, on, off] the loop stops at the second one and
     * returns true.
     */
    private boolean hasSelectedValue(List<OptionGroup> optionGroups, int position) {
        if (optionGroups.get(position) != null && optionGroups.get(position).getOptions() != null) {
            for (OptionChoice value : optionGroups.get(position).getOptions()) {
                if (value.isSelected()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(FilterTypeViewHolder viewHolder, int i) {
        viewHolder.binding.setItem(items.get(i));
        viewHolder.binding.executePendingBindings();
        // Filter types with at least one selected value are shown in bold
        if (hasSelectedValue(items, i)) {
            // Both branches set the typeface on every bind because rows are recycled; without the
            // regular branch, a reused row would stay bold from an earlier group.
            viewHolder.binding.titleText.setTypeface(Typeface.create(ResourcesCompat
                    .getFont(activity, R.font.manrope_bold), Typeface.BOLD), Typeface.BOLD);
        } else {
            viewHolder.binding.titleText.setTypeface(Typeface.create(ResourcesCompat
                    .getFont(activity, R.font.manrope_regular), Typeface.NORMAL), Typeface.NORMAL);
        }
        // Captures the bind-time index i, which is what onItemClicked records and reports.
        viewHolder.binding.getRoot().setOnClickListener(v -> onItemClicked(i, viewHolder, v));
        updateItemBackground(viewHolder, i);
    }

    @Override
    public FilterTypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_filter_type, viewGroup, false);
        return new FilterTypeViewHolder(binding);
    }

    /**
     * The old index is saved before it is overwritten so both rows can be rebound. For a tap on
     * row 3 while row 0 is highlighted, previousPosition is 0, selectedPosition becomes 3, the
     * listener gets items.get(3) and 3, and rows 0 and 3 are rebound so updateItemBackground
     * repaints them. Tapping the highlighted row notifies that same row twice.
     */
    private void onItemClicked(int position, FilterTypeViewHolder viewHolder, View v) {
        int previousPosition = selectedPosition;
        this.selectedPosition = position;
        // Marks the tapped view selected at once, before the rebinds requested below run.
        viewHolder.binding.rootLayout.setSelected(true);
        if (this.listener != null) {
            this.listener.onFilterSelected(items.get(selectedPosition), selectedPosition);
        }
        notifyItemChanged(previousPosition);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; there is no null guard here.
        return items.size();
    }

    /**
     * Both branches are needed because rows are recycled: a row that leaves the selected position
     * has to drop the highlight colour it was given before.
     */
    private void updateItemBackground(FilterTypeViewHolder viewHolder, int position) {
        if (selectedPosition == position)
            viewHolder.binding.rootLayout.setBackgroundColor(ContextCompat.getColor(
                    ApplicationController.getAppContext(), R.color.white_six));
        else
            viewHolder.binding.rootLayout.setBackgroundColor(ContextCompat.getColor(
                    ApplicationController.getAppContext(), R.color.white));
    }

    protected static class FilterTypeViewHolder extends RecyclerView.ViewHolder {

        private final ItemTextBinding binding;

        public FilterTypeViewHolder(ItemTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
