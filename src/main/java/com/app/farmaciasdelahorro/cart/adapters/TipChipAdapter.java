/*
 * Renders tip options as single-select chips and reports the tapped option's label to
 * MedicineSearchListener.searchData. selectedPosition and previousPosition track the current and
 * prior choice; a tap moves the selection and redraws both rows, and revertSelection moves it
 * back. A chip is drawn highlighted only while enabled is true, and only setSelectedPosition
 * changes that flag, so until it is called with true, taps move the selection without highlighting
 * any chip.
 */
package com.app.farmaciasdelahorro.cart.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.IconLabelBinding4;
import com.app.farmaciasdelahorro.listener.response.MedicineSearchListener;
import com.app.farmaciasdelahorro.model.RatingOption;

import app.text.StringUtils;

import java.util.List;

import mx.com.fahorro2.R;

@SuppressWarnings("FieldCanBeLocal")
public class TipChipAdapter extends RecyclerView.Adapter<TipChipAdapter.TipChipViewHolder> {

    private final List<RatingOption> items;

    private Context context;

    private final MedicineSearchListener listener;

    /**
     * Starts at 0, as does previousPosition, so the first chip is the selected one once
     * highlighting is enabled.
     */
    private int selectedPosition = 0;

    private int previousPosition = 0;

    /**
     * Controls whether the selected chip gets the highlighted style; false at start.
     */
    private boolean enabled = false;

    public TipChipAdapter(Context context, List<RatingOption> items, MedicineSearchListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    private void onChipSelected(int position, View view) {
        // Redraws the old and new rows so only the new one keeps the selected look; tapping the
        // chip that is already selected makes previousPosition equal to it.
        previousPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(previousPosition);
        notifyItemChanged(selectedPosition);

        if (listener != null) {
            listener.searchData(items.get(position).getLabel());
        }
    }

    /**
     * Moves back one step: with 2 selected and 0 previous, the selection becomes 0 and rows 2 and
     * 0 are redrawn; previousPosition stays 0, so a second call changes nothing.
     */
    public void revertSelection() {
        int temp = selectedPosition;
        selectedPosition = previousPosition;
        notifyItemChanged(temp);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void onBindViewHolder(TipChipViewHolder holder, final int position) {
        holder.binding.labelText.setText(items.get(position).getLabel());
        holder.binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.slateGrey));

        // The label Other is matched exactly and replaced by the localized string before the bold
        // step reads the text back.
        if (items.get(position).getLabel().equals("Other")) {
            holder.binding.labelText.setText(context.getString(R.string.other));
        }

        holder.binding.getRoot().setOnClickListener(view -> onChipSelected(position, view));

        if (position == selectedPosition && enabled) {
            holder.binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.denimBlue));
            holder.binding.labelText.setText(StringUtils.boldText(holder.binding.labelText.getText().toString()));
            holder.binding.containerLayout.setSelected(true);
            holder.binding.iconImage.setVisibility(View.VISIBLE);
            // Restores the padding the layout gave the label, saved in the holder when it was
            // created.
            holder.binding.labelText.setPadding(holder.labelPaddingLeft, holder.labelPaddingTop,
                    holder.labelPaddingRight, holder.labelPaddingBottom);
        } else {
            holder.binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.slateGrey));
            holder.binding.containerLayout.setSelected(false);
            holder.binding.iconImage.setVisibility(View.GONE);
            // Unselected chips use a fixed padding of 45 pixels on each side and none on top or
            // bottom.
            holder.binding.labelText.setPadding(45, 0, 45, 0);
        }
    }

    @NonNull
    @Override
    public TipChipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IconLabelBinding4 binding = (IconLabelBinding4) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chip_tip, parent, false);
        context = parent.getContext();
        return new TipChipViewHolder(binding);
    }

    /**
     * Always stores the flag, but moves the selection and redraws only when enabling; disabling
     * redraws nothing, so a highlighted row keeps its look until it is rebound.
     */
    public void setSelectedPosition(int position, boolean isEnabled) {
        enabled = isEnabled;

        if (isEnabled) {
            int temp = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(temp);
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @SuppressWarnings("RedundantModifier")
    protected static class TipChipViewHolder extends RecyclerView.ViewHolder {
        private final IconLabelBinding4 binding;

        private final int labelPaddingLeft;

        private final int labelPaddingTop;

        private final int labelPaddingRight;

        private final int labelPaddingBottom;

        public TipChipViewHolder(IconLabelBinding4 binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Read once from the inflated layout so the selected state can restore it after the
            // unselected style has overridden it.
            this.labelPaddingLeft = binding.labelText.getPaddingLeft();
            this.labelPaddingTop = binding.labelText.getPaddingTop();
            this.labelPaddingRight = binding.labelText.getPaddingRight();
            this.labelPaddingBottom = binding.labelText.getPaddingBottom();
        }
    }
}
