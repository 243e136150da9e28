/*
 * Shows search results grouped by category as rows, each holding its own horizontal list of
 * product cards drawn by a nested ProductAdapter. Every row binds one SearchResult as its
 * presenter and passes the shared ProductCardListener down to its nested adapter. Tapping a row's
 * subtitle opens a ProductListFragment for that category through the hosting MainActivity, so the
 * Context given to the constructor must be a MainActivity.
 */
package com.app.farmaciasdelahorro.search.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.adapter.product.ProductAdapter;
import com.app.farmaciasdelahorro.binding.PresenterListBinding;
import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.ProductListFragment;

import app.search.model.SearchResult;

import java.util.List;

import mx.com.fahorro2.R;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private final Context context;
    /**
     * Each entry is one category row and supplies both the row's presenter and the records shown
     * in its horizontal list.
     */
    private final List<SearchResult> items;
    private final ProductCardListener listener;

    public CategoryAdapter(List<SearchResult> items, Context context, ProductCardListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PresenterListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_search_product_category, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.binding.setPresenter(items.get(position));
        holder.binding.getRoot().setOnClickListener(v -> {
        });
        holder.binding.executePendingBindings();
        // A new layout manager and a new ProductAdapter are created on every bind, so a recycled
        // row always shows the records of the category now bound to it; the 1, empty string and
        // null are passed to ProductAdapter as they stand.
        holder.binding.listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        holder.binding.listView.setAdapter(new ProductAdapter(context, items.get(position).getRecords(), 1, listener,"",null));
        // The lambda captures the bind-time position, so items must not change without notifying
        // the adapter, or a tap would read another category or go past the end.
        holder.binding.subtitleText.setOnClickListener(v -> {
            onCategoryClicked(position, v);
        });
    }

    private void onCategoryClicked(int position, View v) {
        // Sends the category id together with the fixed string "SEARCH_KEYWORD" as the category
        // name argument.
        openProductList( items.get(position).getCategoryId(), "SEARCH_KEYWORD");

    }

    /**
     * Does nothing when the adapter has no items, whatever categoryId is. The fragment is added
     * under the tag "SEARCH_KEYWORD-" plus the id, for example "SEARCH_KEYWORD-42" for id "42",
     * and the context cast throws ClassCastException for any Context that is not a MainActivity.
     */
    public void openProductList(String categoryId,String categoryName) {
        if (!items.isEmpty()) {
            ProductListFragment fragment = new ProductListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("CATEGORY_ID", categoryId);
            bundle.putString("CATEGORY_NAME", categoryName);
            // The fragment reads its arguments under these three keys; from here DEFAULT_VIEW_TYPE
            // is always 2.
            bundle.putInt("DEFAULT_VIEW_TYPE", 2);
            fragment.setArguments(bundle);
            ((MainActivity)context).replaceFragment(fragment, "SEARCH_KEYWORD-"+categoryId, true);
        }
    }
    

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.items != null ? this.items.size() : 0;
    }

    protected static class CategoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so onBindViewHolder can reach the row's views without looking them up again.
         */
        private final PresenterListBinding binding;

        public CategoryViewHolder(PresenterListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
