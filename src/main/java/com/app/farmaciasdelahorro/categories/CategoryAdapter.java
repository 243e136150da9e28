/*
 * Supplies product categories to an AdapterView as tiles, each with a thumbnail and text. Views
 * are reused through a CategoryHolder stored as the root view's tag. A tap on a tile's image or
 * text first lets markLabCategory set a preference flag, then sends the category to
 * CategorySelectionListener.
 */
package com.app.farmaciasdelahorro.categories;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.LoyaltyCardBinding;
import com.app.farmaciasdelahorro.ui.listener.CategorySelectionListener;
import com.app.farmaciasdelahorro.model.ProductCategory;

import app.storage.Preferences;
import app.image.ImageLoader;

import java.util.Calendar;
import java.util.List;

import mx.com.fahorro2.R;

public class CategoryAdapter extends BaseAdapter {

    private List<ProductCategory> categories;
    private final Context context;
    private final CategorySelectionListener listener;

    public CategoryAdapter(Context context, List<ProductCategory> categories,
            CategorySelectionListener listener) {

        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }
    /**
     * Sets IS_LAB_CATEGORY_CLICKED to true when the category's module is "LABORATORIES", in any
     * letter case. Nothing here sets it back to false, and a null category, module or module name
     * leaves it alone.
     */
    private void markLabCategory(ProductCategory category) {
        if (category != null && category.getCategoryModule()!=null && category.getCategoryModule().getModule()!=null &&
                category.getCategoryModule().getModule().equalsIgnoreCase("LABORATORIES")) {
            Preferences.putBoolean(context, "IS_LAB_CATEGORY_CLICKED", true);
        }
    }
    /**
     * Icon and text clicks behave the same way: the flag is stored before the listener runs, so
     * the listener already sees it.
     */
    private void onCategoryClick(ProductCategory category, View v) {
        markLabCategory(category);
        listener.selectedCategory(category);
    }

    private void onCategoryImageClick(ProductCategory category, View v) {
        markLabCategory(category);
        listener.selectedCategory(category);
    }

    @Override
    public int getCount() {
        return (categories != null) ? categories.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A negative or out-of-range position returns null instead of throwing; getView has no
        // such check.
        return (categories != null && position >= 0 && position < getCount()) ?
                categories.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryHolder holder;
        // A new view stores its holder as its tag, and a recycled convertView gives it back
        // through getTag, so reused views must come from this adapter.
        if (convertView == null) {
            LoyaltyCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_top_category, parent, false);
            holder = new CategoryHolder(binding);
            holder.view = binding.getRoot();
            holder.view.setTag(holder);
        } else {
            holder = (CategoryHolder) convertView.getTag();
        }

        ProductCategory category = categories.get(position);

        // Example: an updatedAt of 42 at 14:00 gives "?updatedAt=4214"; the updatedAt value and
        // the hour are joined with no separator.
        if (!TextUtils.isEmpty(category.getHomeThumbImageUrl())) {
            // The hour of day is appended so the cached image is refreshed hourly
            ImageLoader.loadWithLoader(context, category.getHomeThumbImageUrl()
                            .concat("?updatedAt=")
                            .concat(String.valueOf(categories.get(position).getUpdatedAt())
                                    .concat(String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)))),
                    holder.binding.iconImage, R.drawable.category_placeholder2,
                    holder.binding.animationView);
        } else {
            // Without a thumbnail URL the placeholder is set directly, so a recycled tile drops
            // its previous image.
            holder.binding.iconImage.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.category_placeholder2));
        }

        holder.binding.setItem(category);
        // The new listeners capture this row's category and replace the ones set for the recycled
        // view's previous category.
        holder.binding.iconImage.setOnClickListener(v -> onCategoryClick(category, v));
        holder.binding.messageText.setOnClickListener(v -> onCategoryImageClick(category, v));
        holder.binding.setItem(categories.get(position));
        return holder.view;
    }

    /**
     * A plain holder rather than a RecyclerView holder, kept in the view's tag.
     */
    protected static class CategoryHolder {
        private View view;
        private final LoyaltyCardBinding binding;

        public CategoryHolder(LoyaltyCardBinding binding) {
            this.view = binding.getRoot();
            this.binding = binding;
        }
    }

}
