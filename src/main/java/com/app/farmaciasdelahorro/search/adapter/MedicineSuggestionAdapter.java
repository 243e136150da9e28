/*
 * Shows medicine suggestions and, on tap, hands the chosen product's name and id to the
 * MedicineSearchCallback, then leaves the current screen through MainActivity's back action. The
 * context must be a MainActivity for that cast to work.
 */
package com.app.farmaciasdelahorro.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.search.model.Product;

import com.app.farmaciasdelahorro.binding.ItemDetailBinding;
import com.app.farmaciasdelahorro.listener.response.MedicineSearchCallback;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import java.util.List;

import mx.com.fahorro2.R;

public class MedicineSuggestionAdapter extends RecyclerView.Adapter<MedicineSuggestionAdapter.MedicineSuggestionViewHolder> {

    private final Context context;
    private final List<Product> items;
    private final MedicineSearchCallback listener;

    public MedicineSuggestionAdapter(List<Product> items, Context context, MedicineSearchCallback listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public MedicineSuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_medicine_search_suggesion, parent, false);
        return new MedicineSuggestionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MedicineSuggestionViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        // Each bind installs a new listener that captures the current position.
        holder.binding.getRoot().setOnClickListener(v -> {
            onItemClicked(position, v);
        });
        holder.binding.executePendingBindings();
    }

    private void onItemClicked(int position, View v) {
        // Reports the choice first and then goes back; listener is not null-checked, so it must be
        // supplied.
        listener.medicineSearch(items.get(position).getName(), items.get(position).getProductId());
        ((MainActivity)context).onBackPressed();

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; there is no null guard here.
        return items.size();
    }

    protected static class MedicineSuggestionViewHolder extends RecyclerView.ViewHolder {

        private final ItemDetailBinding binding;

        public MedicineSuggestionViewHolder(ItemDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
