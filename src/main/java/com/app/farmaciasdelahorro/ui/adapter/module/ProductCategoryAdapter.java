/*
 * Lists ModuleCategory sections, each with a title and an arrow. A category that has products
 * opens into a two-column grid of ProductAdapter cards, followed by an underlined "show more" link
 * that opens LabProductListFragment for that category. The adapter is also the ProductCardListener
 * and CartCountListener for every inner ProductAdapter. It forwards card, add and remove actions
 * to MainActivity, tagged with moduleType and storeDetails, and calls cartCallback after each add.
 * Every forwarding path casts the context to MainActivity.
 */
package com.app.farmaciasdelahorro.ui.adapter.module;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.adapter.product.ProductAdapter;
import com.app.farmaciasdelahorro.binding.RecyclerBinding;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.ui.callback.AddToCartCallback;
import com.app.farmaciasdelahorro.listener.product.FavouriteItemHelper;
import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.labs.LabProductListFragment;

import java.util.List;
import java.util.Objects;

import app.modules.model.ModuleCategory;
import mx.com.fahorro2.R;

public class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryAdapter.ViewHolder> implements ProductCardListener, CartCountListener {
    private final List<ModuleCategory> categories;
    private final Context context;
    /**
     * Called after every add from the grid. A null value would make onAddItemToCart throw after
     * the product was already sent to MainActivity.
     */
    private AddToCartCallback cartCallback;
    private final String moduleType;
    /**
     * Optional store data. It is read at tap time, so setStoreDetails must be called before the
     * user opens a list or a product.
     */
    private String storeDetails;

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerBinding binding;

        public ViewHolder(RecyclerBinding recyclerBinding) {
            super(recyclerBinding.getRoot());
            this.binding = recyclerBinding;
        }
    }

    public ProductCategoryAdapter(Context context, String str, List<ModuleCategory> list, AddToCartCallback addToCartCallback) {
        this.context = context;
        this.moduleType = str;
        this.categories = list;
        this.cartCallback = addToCartCallback;
    }

    /**
     * Builds the arguments for the product list. The category id is sent as text, and str2 is the
     * comma-separated list of sub-category ids.
     */
    private void openProductList(long j, String str, String str2) {
        LabProductListFragment labProductListFragment = new LabProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CATEGORY_ID", Long.toString(j));
        bundle.putString("CATEGORY_NAME", str);
        bundle.putString("SUB_CATEGORY_ID", str2);
        bundle.putString("IS_LAB_SUB_CATEGORY", "true");
        bundle.putString("MODULE_TYPE", this.moduleType);
        if (!TextUtils.isEmpty(this.storeDetails)) {
            // Only a non-empty value is added, so the fragment gets no such key when
            // setStoreDetails was never called.
            bundle.putString("STORE_SEDATILS_KEY", this.storeDetails);
        }
        labProductListFragment.setArguments(bundle);
        ((MainActivity) Objects.requireNonNull((MainActivity) this.context)).loadFragment(labProductListFragment, str + " " + LabProductListFragment.class.getName(), true);
    }

    /**
     * A category without products cannot open. Otherwise the flag flips, and the rebind adds or
     * removes the grid.
     */
    private void toggleExpansion(ModuleCategory moduleCategory, int position) {
        if (moduleCategory.getProducts() == null || moduleCategory.getProducts().isEmpty()) {
            return;
        }
        moduleCategory.setSelected(!moduleCategory.isSelected());
        notifyItemChanged(position);
    }

    private void onTitleClick(ModuleCategory moduleCategory, int position, View view) {
        toggleExpansion(moduleCategory, position);
    }

    private void onArrowClick(ModuleCategory moduleCategory, int position, View view) {
        toggleExpansion(moduleCategory, position);
    }

    /**
     * The builder was filled at bind time, so the ids sent are the sub-categories the row had when
     * it was bound.
     */
    private void onShowMoreClick(ModuleCategory moduleCategory, StringBuilder sb, View view) {
        openProductList(moduleCategory.getCategoryId(), moduleCategory.getCategoryName(), sb.toString());
    }

    /**
     * An open row gets a new ProductAdapter with this adapter as its listener, filtered by
     * moduleType. A closed row hides the grid, the link and topHalf.
     */
    private void bindSubItems(ViewHolder viewHolder, ModuleCategory moduleCategory) {
        if (moduleCategory.isSelected()) {
            viewHolder.binding.imageView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.up_arrow));
            ProductAdapter productAdapter = new ProductAdapter(this.context, moduleCategory.getProducts(), 3, this, "", null);
            productAdapter.setFilter(this.moduleType);
            viewHolder.binding.recyclerView.setAdapter(productAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 2);
            viewHolder.binding.recyclerView.setLayoutManager(gridLayoutManager);
            viewHolder.binding.recyclerView.setVisibility(0);
            // From API 24, the two-argument Html.fromHtml is used, because the one-argument form
            // is deprecated there. Both render the underline tag.
            if (Build.VERSION.SDK_INT >= 24) {
                viewHolder.binding.textValue.setText(Html.fromHtml("<u>" + this.context.getString(R.string.show_more) + "</u>", 63));
            } else {
                viewHolder.binding.textValue.setText(Html.fromHtml("<u>" + this.context.getString(R.string.show_more) + "</u>"));
            }
            viewHolder.binding.topHalf.setVisibility(0);
            viewHolder.binding.textValue.setVisibility(0);
        } else {
            viewHolder.binding.imageView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.down));
            viewHolder.binding.recyclerView.setVisibility(8);
            viewHolder.binding.textValue.setVisibility(8);
            viewHolder.binding.topHalf.setVisibility(8);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final ModuleCategory moduleCategory = this.categories.get(position);
        // A category with no products or a null product list is bound only by the lines after this
        // block. Its divider and container are hidden, and no listeners are set.
        if (moduleCategory.getProducts() != null && !moduleCategory.getProducts().isEmpty()) {
            viewHolder.binding.textLabel.setText(moduleCategory.getCategoryName());
            bindSubItems(viewHolder, moduleCategory);
            viewHolder.binding.imageView.setVisibility(0);
            viewHolder.binding.divider.setVisibility(0);
            viewHolder.binding.container.setVisibility(0);
            // comma-separated ids of the sub categories, passed on to the product list
            final StringBuilder sb = new StringBuilder();
            if (moduleCategory.getSubCategories() != null) {
                for (int i2 = 0; i2 < moduleCategory.getSubCategories().size(); i2++) {
                    // Each id is followed by a comma, so ids 12 and 15 give "12,15,", trailing
                    // comma included.
                    sb.append(moduleCategory.getSubCategories().get(i2).getCategoryId());
                    sb.append(",");
                }
            }
            viewHolder.binding.textLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The title and the arrow do the same thing, so tapping either one toggles the
                    // section.
                    ProductCategoryAdapter.this.onTitleClick(moduleCategory, position, view);
                }
            });
            viewHolder.binding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProductCategoryAdapter.this.onArrowClick(moduleCategory, position, view);
                }
            });
            viewHolder.binding.textValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ProductCategoryAdapter.this.onShowMoreClick(moduleCategory, sb, view);
                }
            });
            return;
        }
        viewHolder.binding.divider.setVisibility(8);
        viewHolder.binding.container.setVisibility(8);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder((RecyclerBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_submodule, viewGroup, false));
    }

    public void setStoreDetails(String str) {
        this.storeDetails = str;
    }

    @Override
    public int getItemCount() {
        List<ModuleCategory> list = this.categories;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onAddItemToCart(CardView cardView, Product product, int position, RecyclerView.ViewHolder holder, boolean z, ProductActionListener productActionListener, String str, CartCountListener cartCountListener, boolean z2, String str2) {
        ((MainActivity) Objects.requireNonNull((MainActivity) this.context)).addProductToCart(cardView, product, 1, 3, "Product List", "add_to_cart_from_category_list", product.getProductId(), position, holder, z, productActionListener, str, this, z2, str2, this.moduleType);
        this.cartCallback.onAddToCartCallback();
    }

    @Override
    public void cartCount(int count, String str) {
    }

    @Override
    public void enableGoToCartButton() {
        // Refreshes favourites through FavouriteItemHelper, with this adapter as the target.
        FavouriteItemHelper.refreshFavourites(this);
    }

    @Override
    public void onAddToCardTap(CardView cardView, Product product, CartCountListener cartCountListener, boolean z, String str) {
        ((MainActivity) Objects.requireNonNull((MainActivity) this.context)).addProductWithVariants(cardView, product, 1, 3, "Product List", "add_to_cart_from_category_list", product.getProductId(), this, z, str, this.moduleType);
    }

    @Override
    public void onCardClick(Product product) {
        ((MainActivity) Objects.requireNonNull((MainActivity) this.context)).getSearchController().showProductDetailByModule(product.getProductId(), this.moduleType, product.getCategoryId(), "", this.storeDetails);
    }

    @Override
    public void onMoreOffersClick(Product product, int position) {
    }

    /**
     * Removal is sent as a new quantity one lower than the current one. For example, a cart count
     * of 3 asks MainActivity for 2.
     */
    @Override
    public void onRemoveItemFromCart(Product product, int position, RecyclerView.ViewHolder holder, boolean z, ProductActionListener productActionListener, String str, CartCountListener cartCountListener) {
        ((MainActivity) Objects.requireNonNull((MainActivity) this.context)).addToCart(product, product.getCartItemCount() - 1, position, holder, z, productActionListener, str, this, "Product List", this.moduleType);
    }

    @Override
    public void onSubscribeItemClick(Product product) {
    }

    @Override
    public void refreshProductListForCustomDonation() {
    }

    /**
     * Passes the product and text on to FavouriteItemHelper.updateFavouriteItem, with this adapter
     * as the target.
     */
    @Override
    public void viewProductFromCartAnalyticEvent(Product product, String str) {
        FavouriteItemHelper.updateFavouriteItem(this, product, str);
    }
}
