package com.app.farmaciasdelahorro.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.LoadingBinding;
import com.app.farmaciasdelahorro.binding.LottieOverlayBinding;
import com.app.farmaciasdelahorro.ui.listener.VoidCallbackD;
import com.pelraro.uiutils.BaseActivity;

import app.promotions.model.Promotion;
import app.image.ImageLoader;

import java.util.List;

import mx.com.fahorro2.R;

/**
 * Two view types. A non-null promotion uses type 0, and a null entry in items uses type 1, which
 * renders as a loading row.
 */
public class PromotionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    final List<Promotion> items;
    private boolean loading;
    private VoidCallbackD loadMoreListener;
    /**
     * Called after navigation, with the promotion that was tapped.
     */
    private final PositionCallback callback;

    public interface PositionCallback {
        void position(Promotion item);
    }

    /**
     * Constructor for PromotionListAdapter.
     *
     * @param context           The context in which the adapter is running.
     * @param items             The list of promotions to display.
     * @param recyclerView      The RecyclerView to which the adapter is attached.
     * @param callback          Callback to handle item position updates.
     */
    public PromotionListAdapter(Context context, List<Promotion> items, RecyclerView recyclerView, PositionCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        // Add scroll listener to recyclerView
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Get the LinearLayoutManager from the RecyclerView
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Check if the adapter is not loading and the last item is reached
                // Trigger load more event when loadMoreListener is defined
                if (!loading && linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == items.size() - 1) {
                    if (loadMoreListener != null) {
                        loadMoreListener.run();
                    }
                    // Set loading flag to true to prevent multiple invocations
                    loading = true;
                }
            }
        });
    }

    /**
     * Handles the click event for a promotion item.
     *
     * @param position The position of the item in the list.
     * @param v        The view that was clicked.
     */
    private void onItemClicked(int position, View v) {
        // Log the tapped promotion with the activity's analytics
        BaseActivity activity = (BaseActivity) context;
        // context must be a BaseActivity, or the click throws ClassCastException.
        activity.getAnalytics().logPromotionClick(items.get(position));
        // Invoke the callback with the selected item
        callback.position(items.get(position));
    }

    /**
     * Sets the loading state of the adapter.
     *
     * @param loading True if loading, false otherwise.
     */
    public void setLoading(boolean loading) {
        // After a page of results arrives, the owner must reset this to false, or load-more never
        // fires again.
        this.loading = loading;
    }

    /**
     * Sets the load more listener for the adapter.
     *
     * @param loadMoreListener The listener to handle load more events.
     */
    public void setLoadMoreListener(VoidCallbackD loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The values 0 and 1 match getItemViewType.
        if (viewType == 0) {
            LottieOverlayBinding lottieOverlayBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.
                    getContext()), R.layout.item_pager_promotion, parent, false);
            return new PromotionViewHolder(lottieOverlayBinding);
        } else if (viewType == 1) {
            LoadingBinding loadingBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_loading, parent, false);
            return new LoadingViewHolder(loadingBinding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind.
        if (holder instanceof PromotionViewHolder) {
            PromotionViewHolder viewHolder = (PromotionViewHolder) holder;
            Promotion promotion = items.get(position);

            // The image is loaded only when the file and a non-empty URL are both present.
            if (promotion.getFile() != null && promotion.getFile().getFileUrl() != null && !promotion.getFile().getFileUrl().isEmpty()) {
                // Load the promotion image into the AppCompatImageView
                ImageLoader.loadRounded(context,promotion.getFile().getFileUrl(),viewHolder.binding.imageView, R.drawable.place_holder_product_details, viewHolder.binding.animationView, 50);
            } else {
                // Reset the recycled image to the placeholder
                viewHolder.binding.imageView.setImageResource(R.drawable.place_holder_product_details);
            }
            // Only the image is clickable, not the whole row.
            viewHolder.binding.imageView.setOnClickListener(v -> onItemClicked(position, v));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null list never reaches here, because getItemCount returns 0 for it.
        if (items != null && items.get(position) != null) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    protected static class PromotionViewHolder extends RecyclerView.ViewHolder {
        private final LottieOverlayBinding binding;

        /**
         * ViewHolder for promotion items.
         *
         * @param binding The data binding object for the promotion item.
         */
        public PromotionViewHolder(LottieOverlayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {

        /**
         * ViewHolder for loading indicator.
         *
         * @param binding The data binding object for the loading indicator.
         */
        public LoadingViewHolder(LoadingBinding binding) {
            super(binding.getRoot());
        }
    }
}
