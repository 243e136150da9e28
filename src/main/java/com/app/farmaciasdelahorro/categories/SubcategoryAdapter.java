/*
 * Shows subcategories in a paged RecyclerView. A null entry in the list is shown as a loading row,
 * and every other entry as a subcategory row with an image and text. A scroll listener calls
 * loadMoreListener when the last entry is completely visible. The loading flag then blocks further
 * calls until the owner calls setLoading(false). A tap on a subcategory row goes to
 * SubCategoryClickListener together with the row's position.
 */
package com.app.farmaciasdelahorro.categories;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.LoadingBinding;
import com.app.farmaciasdelahorro.binding.LottieItemBinding2;
import com.app.farmaciasdelahorro.ui.listener.VoidCallbackD;
import com.app.farmaciasdelahorro.listener.product.SubCategoryClickListener;
import com.app.farmaciasdelahorro.model.Category;

import app.image.ImageLoader;

import java.util.List;

import mx.com.fahorro2.R;

public class SubcategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be non-null, because getItemCount and the scroll check call size() without a null
     * check.
     */
    private final List<Category> subcategories;
    private final SubCategoryClickListener clickListener;
    private final Context context;
    private VoidCallbackD loadMoreListener;

    public SubcategoryAdapter(Context context, List<Category> subcategories,
            RecyclerView recyclerView, SubCategoryClickListener clickListener) {
        this.subcategories = subcategories;
        this.clickListener = clickListener;
        this.context = context;

        // Example: with 15 entries, once index 14 is completely visible and loading is false, the
        // listener runs and loading becomes true.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast expects a LinearLayoutManager; a RecyclerView with no layout manager
                // just skips the check.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Request the next page once the last item is reached
                if (!loading && linearLayoutManager != null
                        && linearLayoutManager.findLastCompletelyVisibleItemPosition() == subcategories.size() - 1) {
                    if (loadMoreListener != null) loadMoreListener.run();
                    // Set even when no listener is registered, so no further request happens until
                    // setLoading(false).
                    loading = true;
                }
            }
        });
    }

    /**
     * Reports the position captured when the row was bound.
     */
    private void onSubCategoryClick(Category category, int pos, View view) {
        clickListener.onSubCategoryClick(category, pos);
    }

    /**
     * True from the moment a page is requested until the owner calls setLoading(false).
     */
    private boolean loading;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
    public void setLoadMoreListener(VoidCallbackD listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public int getItemCount() {
        return subcategories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 inflates item_category_products and type 1 inflates item_loading.
        return (subcategories.get(position) != null) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind and are left as inflated.
        if (holder instanceof SubcategoryAdapter.SubcategoryHolder) {
            SubcategoryAdapter.SubcategoryHolder subcategoryHolder =
                    (SubcategoryAdapter.SubcategoryHolder) holder;

            Category category = subcategories.get(position);

            // The image URL gets "?updatedAt=" plus the entry's updatedAt, so 7 gives
            // "?updatedAt=7"; a changed value gives the image loader a new URL.
            if (!TextUtils.isEmpty(category.getImageUrl())) {
                ImageLoader.loadWithLoader(context, category.getImageUrl()
                                .concat("?updatedAt=")
                                .concat(String.valueOf(category.getUpdatedAt())),
                        subcategoryHolder.binding.roundedImage, R.drawable.place_holder_subcategory,
                        subcategoryHolder.binding.animationView);
            } else {
                // Without an image URL, the grey rounded background and the placeholder are set
                // directly.
                subcategoryHolder.binding.roundedImage.setBackground(
                        ContextCompat.getDrawable(context, R.drawable.background_solid_rounded_rectange_grey));
                subcategoryHolder.binding.roundedImage.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.place_holder_subcategory));
            }

            // textTwo is shown only with a non-empty description; GONE frees its space.
            if (!TextUtils.isEmpty(category.getDescription())) {
                subcategoryHolder.binding.textTwo.setVisibility(View.VISIBLE);
            } else {
                subcategoryHolder.binding.textTwo.setVisibility(View.GONE);
            }

            subcategoryHolder.binding.setViewModel(category);
            // Applies the new view model now, before the row is drawn.
            subcategoryHolder.binding.executePendingBindings();
            // The listener is replaced on every bind, so it carries this row's category and its
            // position at bind time.
            subcategoryHolder.binding.getRoot().setOnClickListener(
                    v -> onSubCategoryClick(category, position, v));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only 0 or 1, so the null return is not reached with this list.
        if (viewType == 0) {
            return new SubcategoryAdapter.SubcategoryHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_category_products, parent, false));
        } else if (viewType == 1) {
            return new SubcategoryAdapter.LoadingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_loading, parent, false));
        }
        return null;
    }

    /**
     * Holder for the loading row; it keeps no binding because nothing is bound into it.
     */
    private static class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(LoadingBinding binding) {
            super(binding.getRoot());
        }
    }

    protected static class SubcategoryHolder extends RecyclerView.ViewHolder {
        private final LottieItemBinding2 binding;
        public SubcategoryHolder(LottieItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
