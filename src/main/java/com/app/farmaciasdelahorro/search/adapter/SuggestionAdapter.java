/*
 * Shows product suggestions with endless paging. A scroll listener, installed in the constructor,
 * calls the load-more callback once the last entry is fully visible, and a null entry in items is
 * drawn as a loading row. The loading flag links the two: the scroll listener sets it after
 * triggering a load so that further scrolling requests nothing, and the owner must call
 * setLoading(false) to allow the next request. Tapping a product opens its detail screen through
 * MainActivity's search controller, behind a two-second tap guard.
 */
package com.app.farmaciasdelahorro.search.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.EmptyStateBinding;
import com.app.farmaciasdelahorro.binding.ProgressBinding2;
import com.app.farmaciasdelahorro.ui.listener.VoidCallbackD;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import app.image.ImageLoader;

import java.util.List;

import mx.com.fahorro2.R;

public class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Product> items;
    private final Context context;

    /**
     * True from the moment a load is triggered until setLoading(false); while it is true, the
     * scroll listener requests nothing.
     */
    private boolean loading;
    private VoidCallbackD loadMoreListener;
    private long lastClickTime = 0;

    /**
     * recyclerView must use a LinearLayoutManager or a subclass of it, because the scroll listener
     * casts to it; any other manager throws ClassCastException on the first scroll callback.
     */
    public SuggestionAdapter(Context context, RecyclerView recyclerView, List<Product> items) {
        this.context = context;
        this.items = items;

        // Requests the next page once the last item has been scrolled to
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // With 10 items, the load fires when index 9 becomes fully visible. With an empty
                // list both sides are -1 (NO_POSITION), so any scroll callback also triggers a
                // load.
                if (!loading) {
                    // Fires only when findLastCompletelyVisibleItemPosition() equals the last index of items.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == items.size() - 1) {
                        if (loadMoreListener != null) {
                            loadMoreListener.run();
                        }
                        // Set even when no listener is registered, so without one the check still
                        // stops until setLoading(false).
                        loading = true;
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    // A null entry stands for the loading indicator
    @Override
    public int getItemViewType(int position) {
        // Type 0 is a product row and 1 the loading row; onCreateViewHolder builds a holder for
        // exactly these two.
        return items.get(position) != null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            EmptyStateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_popular_product, parent, false);
            return new PopularProductViewHolder(binding);
        } else if (viewType == 1) {
            ProgressBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_loading_horizantal, parent, false);
            return new LoadingViewHolder(binding);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Loading rows skip this block because they have nothing to bind.
        if (holder instanceof PopularProductViewHolder) {
            PopularProductViewHolder popularProductViewHolder = (PopularProductViewHolder) holder;
            ImageLoader.loadProductCard(context, items.get(position), popularProductViewHolder.binding.iconView, popularProductViewHolder.binding.animationView);
            popularProductViewHolder.binding.messageText.setText(items.get(position).getProductName());
            popularProductViewHolder.binding.getRoot().setOnClickListener(v -> {
                onItemClicked(position, v);
            });
            popularProductViewHolder.binding.executePendingBindings();


        }
    }

    private void onItemClicked(int position, View view) {
        // Ignore repeated taps within two seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000){
            return;
        }
        // Taps inside the window are dropped without moving the stamp; an accepted tap opens the
        // product detail with an empty source.
        lastClickTime = SystemClock.elapsedRealtime();
        ((MainActivity)context).getSearchController().showProductDetailRecommendation(items.get(position).getProductId(),"view_item_from_search_suggestions_list",null,"", "","");
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * The scroll listener reads this field on each callback, so a listener set or replaced after
     * construction takes effect on the next scroll.
     */
    public void setLoadMoreListener(VoidCallbackD loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    protected static class PopularProductViewHolder extends RecyclerView.ViewHolder {

        private final EmptyStateBinding binding;

        public PopularProductViewHolder(EmptyStateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds no binding because the loading row has nothing to bind.
     */
    private static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(ProgressBinding2 binding) {
            super(binding.getRoot());
        }
    }
}
