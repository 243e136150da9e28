/*
 * Shows two kinds of search suggestion in one list: plain search terms, drawn with a search icon,
 * and products, drawn with their image and a price. A tap goes through MainActivity's search
 * controller, either to a product list filtered by the term or to a product detail screen. A
 * suggestion whose module is COVIDINFLU goes instead to an in-app module through
 * CarouselActionRouter. CartStore supplies the store id for term searches, and source is passed on
 * to the detail screen. The context must be a MainActivity, and lastClickTime is shared by all
 * rows, so one accepted tap blocks the whole list for two seconds.
 */
package com.app.farmaciasdelahorro.search.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.ErrorDialogBinding;
import com.app.farmaciasdelahorro.callbacks.model.CartStore;
import com.app.farmaciasdelahorro.ui.callback.ModuleCallback;
import com.app.farmaciasdelahorro.model.ServiceMenuItem;
import com.app.farmaciasdelahorro.navigation.CarouselActionRouter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import app.image.ImageLoader;
import app.search.model.Product;
import app.text.StringUtils;

import java.util.List;

import mx.com.fahorro2.R;

public class ProductSuggestionAdapter extends RecyclerView.Adapter<ProductSuggestionAdapter.ProductSuggestionViewHolder> {

    private final Context context;
    private final List<Product> items;
    private final CartStore cartStore;
    private final String source;
    /**
     * Used only when a COVIDINFLU module suggestion is tapped, as the callback handed to
     * CarouselActionRouter.
     */
    ModuleCallback listener;

    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds, shared across all rows;
     * starting at 0 lets the first tap through.
     */
    private long lastClickTime = 0L;

    public ProductSuggestionAdapter(List<Product> items, Context context, CartStore cartStore, String source, ModuleCallback listener) {
        this.items = items;
        this.context = context;
        this.cartStore = cartStore;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public ProductSuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ErrorDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_product_search_suggesion, parent, false);
        return new ProductSuggestionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProductSuggestionViewHolder holder, int position) {
        holder.binding.bindModel(items.get(position));
        bindClickListener(holder, position);
        updateDescriptionVisibility(holder, position);
        bindPriceAndImage(holder, position);
        // Runs after the manual view changes so that pending data-bound values are applied now
        // rather than on a later frame.
        holder.binding.executePendingBindings();
    }

    private void bindClickListener(ProductSuggestionViewHolder holder, int position) {
        holder.binding.getRoot().setOnClickListener(v -> {
            onItemClicked(position, v);
        });
    }

    /**
     * The two labels are shown or hidden together, and the hide branch matters because a recycled
     * row may have shown them for a suggestion that had a category.
     */
    private void updateDescriptionVisibility(ProductSuggestionViewHolder holder, int position) {
        if (items.get(position).getCategoryName() != null && !items.get(position).getCategoryName().equals("")) {
            holder.binding.actionText.setVisibility(View.VISIBLE);
            holder.binding.messageText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.actionText.setVisibility(View.GONE);
            holder.binding.messageText.setVisibility(View.GONE);
        }
    }

    private void bindPriceAndImage(ProductSuggestionViewHolder holder, int position) {
        // Search-term suggestions show a search icon, products show their image and price
        if (items.get(position).getSearchTerm() != null) {
            holder.binding.titleText.setText(items.get(position).getSearchTerm());
            holder.binding.backImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.search));
            // Hidden for terms so that a recycled product row does not leave its price behind.
            holder.binding.confirmText.setVisibility(View.GONE);
        } else {
            holder.binding.titleText.setText(items.get(position).getName());
            ImageLoader.loadWithLoader(context, items.get(position).getImageUrl(), holder.binding.backImage, R.drawable.product_list_placeholder, holder.binding.loadingAnimation);

            // With neither price, the label is hidden. When a discount price is present it wins:
            // price 120 with discount 99.5 shows the dollar symbol followed by
            // StringUtils.formatDecimal("99.5").
            if (items.get(position).getPrice() == null && items.get(position).getDiscountPrice() == null) {
                holder.binding.confirmText.setVisibility(View.GONE);
            } else {
                holder.binding.confirmText.setVisibility(View.VISIBLE);
                if (items.get(position).getDiscountPrice() != null)
                    holder.binding.confirmText.setText(context.getResources().getString(R.string.dollar_symbol)
                            .concat(StringUtils.formatDecimal(String.valueOf(items.get(position).getDiscountPrice()))));
                else
                    holder.binding.confirmText.setText(context.getResources().getString(R.string.dollar_symbol)
                            .concat(StringUtils.formatDecimal(String.valueOf(items.get(position).getPrice()))));
            }
        }
    }

    private void onItemClicked(int position, View v) {
        // Ignore repeated taps within two seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        // The stamp is taken only after the check passes, so taps inside the window do not extend
        // it.
        lastClickTime = SystemClock.elapsedRealtime();
        ((MainActivity) context).hideKeyboard();
        // A term with a category opens a list filtered by category id, with the category name and
        // the term. A term without a category reaches the next branch with a null category id and
        // uses the term itself as the list name. Both pass the store id from CartStore.
        if (items.get(position).getSearchTerm() != null && items.get(position).getCategoryId() != null) {
            ((MainActivity) context).getSearchController().showTaggedProductList(items.get(position).getCategoryId(),
                    items.get(position).getCategoryName(), items.get(position).getSearchTerm(), cartStore.getStoreId());
        } else if (items.get(position).getSearchTerm() != null) {
            ((MainActivity) context).getSearchController().showTaggedProductList(items.get(position).getCategoryId(), items.get(position).getSearchTerm(), items.get(position).getSearchTerm(), cartStore.getStoreId());
        } else {
            // Only a module equal to COVIDINFLU, ignoring case, builds a ServiceMenuItem of type
            // INAPPMODULE whose reference is the suggestion's redirect value, for
            // CarouselActionRouter. Any other product opens its detail screen with the event name
            // view_item_from_search_suggestions_list and this adapter's source.
            if (items.get(position).getModule() != null && items.get(position).getModule().equalsIgnoreCase("COVIDINFLU")) {
                ServiceMenuItem serviceMenuItem = new ServiceMenuItem();
                serviceMenuItem.setModule(items.get(position).getModule());
                serviceMenuItem.setType("INAPPMODULE");
                serviceMenuItem.setTypeReference(items.get(position).getRedirectValue());
                CarouselActionRouter.onPromotionBannerClick(context, serviceMenuItem, null, listener);
            } else {
                ((MainActivity) context).getSearchController().showProductDetailRecommendation(items.get(position).getProductId(), "view_item_from_search_suggestions_list", null, source, "", "");
            }

        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; there is no null guard here.
        return items.size();
    }

    protected static class ProductSuggestionViewHolder extends RecyclerView.ViewHolder {

        private final ErrorDialogBinding binding;

        public ProductSuggestionViewHolder(ErrorDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
