/*
 * Shows a row of search-term chips and passes the tapped term to
 * MedicineSearchListener.searchData. Each chip shows a clock icon when showClock is true and a
 * search icon otherwise. A tapped chip is marked selected until its row is bound again. Taps are
 * debounced through one shared timestamp, so a second tap on any chip within two seconds is
 * dropped.
 */
package com.app.farmaciasdelahorro.cart.adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.ItemTitleBinding;
import com.app.farmaciasdelahorro.listener.response.MedicineSearchListener;

import java.util.List;

import mx.com.fahorro2.R;

@SuppressWarnings("FieldCanBeLocal")
public class SearchChipAdapter extends RecyclerView.Adapter<SearchChipAdapter.SearchChipViewHolder> {

    private final Context context;

    /**
     * Terms shown in order; may be null, which gives zero chips.
     */
    private final List<String> items;

    private final MedicineSearchListener listener;

    private final boolean showClock;

    /**
     * elapsedRealtime value of the last accepted tap, shared by all chips.
     */
    private long lastClickTime = 0L;

    public SearchChipAdapter(Context context, List<String> items, MedicineSearchListener listener, boolean showClock) {
        this.context = context;
        this.items = items;
        this.showClock = showClock;
        this.listener = listener;
    }

    private void onChipClick(SearchChipViewHolder holder, int position, View view) {
        // Ignore repeated taps within two seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // The selected state is set here and cleared when the view is bound again.
        holder.binding.layoutRoot.setSelected(true);
        // With a null listener, the chip is still marked selected but nothing is reported.
        if (listener != null) {
            listener.searchData(items.get(position));
        }
    }

    @Override
    public void onBindViewHolder(SearchChipViewHolder holder, final int position) {
        holder.binding.setTitle(items.get(position));
        // Reset here so a recycled row does not keep the selection from an earlier tap.
        holder.binding.layoutRoot.setSelected(false);

        if (showClock) {
            holder.binding.iconClose.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.clock));
        } else {
            holder.binding.iconClose.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.search_new));
        }

        // Captures the position at bind time, so the list must be rebound after it changes.
        holder.binding.getRoot().setOnClickListener(view -> onChipClick(holder, position, view));
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public SearchChipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTitleBinding binding = (ItemTitleBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chip, parent, false);
        return new SearchChipViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @SuppressWarnings("RedundantModifier")
    protected static class SearchChipViewHolder extends RecyclerView.ViewHolder {
        private final ItemTitleBinding binding;

        public SearchChipViewHolder(ItemTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
