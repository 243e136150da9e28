/*
 * Lists store filter options as icon rows, each with a check image. Tapping a row flips that
 * ResultCode's enabled flag on the shared list, rebinds just that row and then calls the optional
 * listener's onClearSearch. Because the list is not copied, whoever holds it sees each toggle
 * directly.
 */
package com.app.farmaciasdelahorro.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.IconTextBinding;
import com.app.farmaciasdelahorro.listener.response.ClearSearchListener;
import com.app.farmaciasdelahorro.model.ResultCode;

import java.util.List;

import mx.com.fahorro2.R;

public class StoreFilterAdapter extends RecyclerView.Adapter<StoreFilterAdapter.StoreFilterViewHolder> {

    private final List<ResultCode> items;
    private final ClearSearchListener listener;

    public StoreFilterAdapter(Context context, List<ResultCode> items, ClearSearchListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public StoreFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IconTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_store_filter, parent, false);
        return new StoreFilterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreFilterViewHolder holder, int position) {
        holder.binding.setFilter(items.get(position));
        holder.binding.executePendingBindings();
        // The item's code is used directly as the drawable resource id for the icon.
        holder.binding.ivFilterIcon.setImageResource(items.get(position).getCode());

        // Both branches set an image, so a recycled row never keeps the check state of an earlier
        // item.
        if (items.get(position).isEnabled()) {
            holder.binding.ivCheck.setImageResource(R.drawable.squre_check_selected_normal);
        } else {
            holder.binding.ivCheck.setImageResource(R.drawable.background_unselected_squre_check_normal);
        }

        holder.binding.getRoot().setOnClickListener(v -> onItemToggled(position, v));
    }

    private void onItemToggled(int position, View v) {
        // Changes the model first, so that notifyItemChanged rebinds this one row and redraws its
        // check image from the new flag.
        items.get(position).setEnabled(!items.get(position).isEnabled());
        notifyItemChanged(position);
        // The listener is optional. When present, it hears about every toggle after the row
        // refresh.
        if (listener != null)
            listener.onClearSearch();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected static class StoreFilterViewHolder extends RecyclerView.ViewHolder {

        private final IconTextBinding binding;

        public StoreFilterViewHolder(@NonNull IconTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
