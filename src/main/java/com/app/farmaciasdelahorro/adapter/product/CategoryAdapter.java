/*
 * Lists product categories with a layout fixed for the whole adapter by the type passed to the
 * constructor, not chosen per row. Type 2 inflates category rows and binds title, image and
 * subtitle; any other type inflates product grid cards and binds nothing onto them. In a category
 * row, the title, image, subtitle and the row itself all report that row's category to the
 * selection listener. setCategories swaps in a new list and refreshes every row.
 */
package com.app.farmaciasdelahorro.adapter.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.LottieBinding;
import com.app.farmaciasdelahorro.binding.ProductCardBinding8;
import com.app.farmaciasdelahorro.ui.listener.CategorySelectionListener;
import com.app.farmaciasdelahorro.model.ProductCategory;

import app.image.ImageLoader;

import java.util.List;

import mx.com.fahorro2.R;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final CategorySelectionListener listener;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<ProductCategory> categories;
    /**
     * Package-private and set once in the constructor; it picks both the layout inflated and the
     * binding path for every row.
     */
    int viewType = 0;

    public CategoryAdapter(Context context, List<ProductCategory> data, int type, CategorySelectionListener l) {
        categories = data;
        viewType = type;
        listener = l;
        this.context = context;
    }

    /**
     * Title, image, subtitle and whole-row taps each reach one of these four handlers, and all of
     * them do the same thing: pass the category at the bound position to the listener.
     */
    private void onFooterClick(int position, View v) {
        listener.selectedCategory(categories.get(position));
    }
    private void onImageClick(int position, View v) {
        listener.selectedCategory(categories.get(position));
    }
    private void onNameClick(int position, View v) {
        listener.selectedCategory(categories.get(position));
    }

    private void onItemClick(int position, View v) {
        listener.selectedCategory(categories.get(position));
    }

    /**
     * Replaces the list reference and rebinds every row; passing null empties the list.
     */
    public void setCategories(List<ProductCategory> categoryList) {
        categories = categoryList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (categories != null) return categories.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Switches on the adapter-wide type rather than the holder's, so the cast below holds only
        // because onCreateViewHolder switched on the same value.
        switch (viewType) {

            case 2: {
                CategoryViewHolder cat = (CategoryViewHolder) holder;
                cat.binding.setViewModel(categories.get(position));

                cat.binding.titleText.setOnClickListener(v -> onNameClick(position, v));
                cat.binding.iconTwo.setOnClickListener(v -> onImageClick(position, v));
                cat.binding.subtitleText.setOnClickListener(v -> onFooterClick(position, v));
                cat.binding.getRoot().setOnClickListener(v -> onItemClick(position, v));


                // The thumbnail URL gets "?updatedAt=" plus the category's updatedAt appended, so
                // "thumb.png" with 42 becomes "thumb.png?updatedAt=42" and a new updatedAt gives a
                // different URL string.
                if(!TextUtils.isEmpty(categories.get(position).getThumbImageUrl())){
                    ImageLoader.loadWithLoader(context, categories.get(position).getThumbImageUrl()
                            .concat("?updatedAt=").concat(String.valueOf(categories.get(position).getUpdatedAt())),
                            cat.binding.iconTwo,
                            R.drawable.place_holder_subcategory, cat.binding.animationView);
                }
                else{

                    // With no thumbnail URL, the placeholder is set directly and no loader
                    // animation runs.
                    cat.binding.iconTwo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.place_holder_subcategory));
                }
            }
            break;

            // Product grid cards are left exactly as inflated.
            default:

                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Ignores the requested type and uses the constructor's type.
        switch (viewType) {

            case 2: {
                LottieBinding ic = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_category, parent, false);
                return new CategoryViewHolder(ic);
            }

            default: {
                ProductCardBinding8 pc = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_product_grid, parent, false);
                return new ProductViewHolder(pc);
            }

        }
    }

    /**
     * Returning the position gives every row its own view type, and RecyclerView pools recycled
     * holders by view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final LottieBinding binding;

        private CategoryViewHolder(LottieBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class ProductViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps no reference to its binding, since nothing is bound onto these cards.
         */
        private ProductViewHolder(ProductCardBinding8 binding) {
            super(binding.getRoot());
        }
    }
}
