/*
 * Shows a single-choice list of past prescriptions, each with a price, a description and a radio
 * icon. A tap moves the selection and rebinds only the old and new rows. The owner reads the
 * chosen row back through getSelectedPosition.
 */
package com.app.farmaciasdelahorro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.ProductDetailBinding3;
import com.app.farmaciasdelahorro.model.OrderPrescription;

import java.util.List;

import mx.com.fahorro2.R;

public class ReordersAdapter extends RecyclerView.Adapter<ReordersAdapter.ReorderViewHolder> {
    private final List<OrderPrescription> reorders;
    private final Context context;
    /**
     * Starts at 0, so the first row shows as selected before any tap, and getSelectedPosition
     * returns 0 even for an empty list.
     */
    private int selectedPosition;

    /**
     * Instantiates a new Reorders adapter.
     *
     * @param context  the context
     * @param reorders the reorders
     */
    public ReordersAdapter(Context context, List<OrderPrescription> reorders) {
        this.context = context;
        this.reorders = reorders;
    }

    /**
     * On reorder selected.
     *
     * @param position the position
     * @param v        the clicked view
     */
    private void onReorderSelected(final int position, View v) {
        // The old index is saved before it is overwritten so both rows can be redrawn. For
        // example, with row 2 selected, tapping row 5 rebinds rows 2 and 5 only. Tapping the
        // selected row rebinds it twice with no visible change.
        int mPrePos = selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(mPrePos);
        notifyItemChanged(selectedPosition);
    }

    /**
     * Gets selected position.
     *
     * @return the selected position
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(ReorderViewHolder holder, final int position) {
        holder.binding.setViewModel(reorders.get(position));
        // With charges, the price is subtotal plus tax plus shipping, excluding tips, and is
        // turned into text by plain string conversion with no decimal formatting. Without charges,
        // getPrice() is appended as it is.
        if (reorders.get(position).getCharges() != null) {
            holder.binding.textLabel1.setText(context.getResources().getString(R.string.dollar_symbol).concat("" + (reorders.get(position).getCharges().getSubtotal()+reorders.get(position).getCharges().getTax()+reorders.get(position).getCharges().getShippingFee())));
        } else {
            holder.binding.textLabel1.setText(context.getResources().getString(R.string.dollar_symbol).concat(reorders.get(position).getPrice()));
        }
        holder.binding.getRoot().setOnClickListener(v -> onReorderSelected(position, v));
        // Each bind sets the icon in both cases, so recycled rows never keep a stale radio state.
        if (selectedPosition == position) {
            holder.binding.iconB.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.radio_blue_selected));
        } else {
            holder.binding.iconB.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.radio_blue_unselected));
        }
        holder.binding.textLabel2.setText(reorders.get(position).getDescription());
        // Applies the view model set above immediately, so the row does not briefly show the
        // previous item's bound values.
        holder.binding.executePendingBindings();
    }

    @Override
    public ReorderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ProductDetailBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_reorders, parent, false);
        return new ReorderViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return reorders != null ? reorders.size() : 0;
    }

    /**
     * The type Reorder view holder.
     */
    protected static class ReorderViewHolder extends RecyclerView.ViewHolder {
        private final ProductDetailBinding3 binding;

        /**
         * Instantiates a new Reorder view holder.
         *
         * @param binding the binding
         */
        public ReorderViewHolder(ProductDetailBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
