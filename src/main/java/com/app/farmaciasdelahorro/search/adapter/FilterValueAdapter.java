/*
 * Lists the options of one filter group as toggleable rows, with a check image that mirrors each
 * OptionChoice's selected flag. A tap flips that flag in place in the shared list. The whole list
 * is then handed back to the SortListener together with filterIndex, so the caller knows which
 * group changed. Values shaped like a price range are shown with a currency symbol on each bound.
 */
package com.app.farmaciasdelahorro.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.ProfileCardBinding;
import com.app.farmaciasdelahorro.listener.response.SortListener;
import com.app.farmaciasdelahorro.model.OptionChoice;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import java.util.List;

import mx.com.fahorro2.R;

public class FilterValueAdapter extends RecyclerView.Adapter<FilterValueAdapter.FilterValueViewHolder> {

    private final List<OptionChoice> values;
    private final MainActivity activity;
    private final SortListener listener;
    /**
     * Position of the group these values belong to; it is passed back unchanged on every toggle.
     */
    private final int filterIndex;

    public FilterValueAdapter(MainActivity activity, List<OptionChoice> values, int filterIndex, SortListener listener) {
        this.values = values;
        this.activity = activity;
        this.filterIndex = filterIndex;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(FilterValueViewHolder viewHolder, int i) {
        viewHolder.binding.setViewModel(values.get(i));
        // Values made of two numbers joined by "-" are price ranges
        if (values.get(i).getValue().matches("[0-9.,\\s]+-[0-9.,\\s]+")) {
            // The pattern allows only one dash, with digits, dots, commas or spaces on each side,
            // so split always yields exactly two parts; "100-200" is shown as the dollar symbol
            // and 100, then " - ", then the symbol and 200.
            String[] prices = values.get(i).getValue().split("-");
            viewHolder.binding.subtitleText.setText(String.format("%s%s - %s%s",
                    activity.getString(R.string.dollar_symbol), prices[0],
                    activity.getString(R.string.dollar_symbol), prices[1]));
        } else {
            viewHolder.binding.subtitleText.setText(values.get(i).getValue());
        }
        viewHolder.binding.executePendingBindings();
        // Set on every bind so a recycled row shows this value's own state rather than the
        // previous one.
        viewHolder.binding.imageView.setSelected(values.get(i).isSelected());
        viewHolder.binding.getRoot().setOnClickListener(v -> onValueClicked(i, viewHolder, v));
    }

    @Override
    public FilterValueViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ProfileCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_filter_value, viewGroup, false);
        return new FilterValueViewHolder(binding);
    }

    /**
     * Does nothing at all, not even a toggle, when no listener was given. Otherwise it inverts the
     * model flag and the image together, so the row matches the model without a rebind. It then
     * reports the full list, not just the changed value.
     */
    private void onValueClicked(int position, FilterValueViewHolder viewHolder, View v) {
        if (listener != null) {
            if(values.get(position).isSelected()) {
                values.get(position).setSelected(false);
                viewHolder.binding.imageView.setSelected(false);
            }else {
                values.get(position).setSelected(true);
                viewHolder.binding.imageView.setSelected(true);
            }
            listener.onFilterOptionsLoaded(values,filterIndex);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.values != null ? this.values.size() : 0;
    }

    protected static class FilterValueViewHolder extends RecyclerView.ViewHolder {

        private final ProfileCardBinding binding;

        public FilterValueViewHolder(ProfileCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
