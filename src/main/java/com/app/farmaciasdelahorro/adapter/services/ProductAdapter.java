/*
 * Binds product cards in a RecyclerView and turns taps on their add, minus, remove and donation
 * controls into calls on ProductCardListener, with this adapter passed as the action and count
 * listener. Reports that arrive through onItemPrimaryAction or onItemSecondaryAction go to
 * updateCartCount, which refreshes the carousels and redraws one row's quantity controls much as
 * bindQuantity does. The filter string decides what a product already in the cart shows: the
 * quantity stepper (layoutTwo) or the remove button (secondaryButton). A non-empty filter also
 * turns off stock handling. A scroll listener asks loadMoreListener for the next page, and the
 * loading flag blocks repeat requests until setLoading(false).
 */
package com.app.farmaciasdelahorro.adapter.services;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.CardActionBinding2;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.DonationBottomSheet;
import com.app.farmaciasdelahorro.navigation.TextViewBinder;
import com.app.farmaciasdelahorro.ui.listener.CarouselRefreshListener;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.ui.listener.VoidCallbackD;
import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.OfferUtils;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.FragmentCallbackProvider;

import app.cart.model.CartProduct;
import app.storage.Preferences;
import app.device.DeviceUtil;
import app.dialog.ToastUtils;
import app.image.ImageLoader;
import app.text.StringUtils;

import java.util.List;
import java.util.Objects;

import mx.com.fahorro2.R;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductHolder> implements
        ProductActionListener, CartCountListener {

    private final Context context;
    private final List<Product> products;
    private final ProductCardListener cartListener;
    private final String source;
    /**
     * Refreshed on every cart report before the row itself is touched; when this is null, no
     * refresh happens.
     */
    private final CarouselRefreshListener carousels;
    /**
     * Null or empty gives the normal card: quantity stepper and stock messages. Any other value
     * shows the remove button for products in the cart and skips bindStock. It is also passed to
     * AppUtils.requireLogin when a donation is tapped.
     */
    private String filter;
    /**
     * Time of the last accepted card tap, from SystemClock.elapsedRealtime. There is one value for
     * the whole adapter, so a tap on any card within 2000 ms of an accepted tap on another card is
     * also dropped.
     */
    private long lastClickTime = 0;

    public ProductAdapter(Context context, CarouselRefreshListener carousels,
            RecyclerView recyclerView, List<Product> products, ProductCardListener cartListener, String source) {
        this.context = context;
        this.carousels = carousels;
        this.products = products;
        this.cartListener = cartListener;
        this.source = source;

        // The listener reads products, loading and loadMoreListener at scroll time, so changes to
        // them take effect on the next scroll event.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast expects a LinearLayoutManager; a RecyclerView with no layout manager
                // just skips the check.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: with 20 products, the request fires once index 19 is completely visible
                // and loading is false. An empty or null list never fires.
                if (!loading && products != null && !products.isEmpty() && linearLayoutManager != null
                        && linearLayoutManager.findLastCompletelyVisibleItemPosition() == products.size() - 1) {
                    if (loadMoreListener != null) loadMoreListener.run();
                    // Set even when no listener is registered, so paging stays blocked until
                    // setLoading(false) is called.
                    loading = true;
                }
            }
        });
    }

    /**
     * The sheet receives the cart string under "deleteBottomFragment". Only its delete callback
     * leads to removeFromCart, with the same product, position and holder.
     */
    private void showRemoveConfirmation(Product product, int position, ProductHolder holder) {
        DeleteBottomSheet itemDeleteFromCartBottomSheet = new DeleteBottomSheet();
        Bundle b = new Bundle();
        b.putString("deleteBottomFragment", context.getResources().getString(R.string.cart));
        itemDeleteFromCartBottomSheet.setArguments(b);
        itemDeleteFromCartBottomSheet.setDeleteListener(() ->
                removeFromCart(product, position, holder));
        FragmentCallbackProvider.getActivityFragmentCallback().showBottomSheet(itemDeleteFromCartBottomSheet);
    }

    /**
     * Each bind sets both the enabled state and the icon, so a recycled row never keeps its
     * previous product's look. A product counts as a donation when DONATION_SKU or
     * CUSTOM_DONATION_SKU is exactly "TRUE"; other spellings such as "true" don't match. For
     * donations, imageOne is disabled and ignores taps.
     */
    private void updateDonationButton(Product product, ProductHolder holder) {
        if (product.getExtraAttributes() != null &&
                ((product.getExtraAttributes().containsKey("DONATION_SKU")
                        && product.getExtraAttributes().get("DONATION_SKU") != null
                        && Objects.equals(product.getExtraAttributes().get("DONATION_SKU"), "TRUE"))
                        ||
                        (product.getExtraAttributes().containsKey("CUSTOM_DONATION_SKU")
                                && product.getExtraAttributes().get("CUSTOM_DONATION_SKU") != null
                                && Objects.equals(product.getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE")
                        ))
        ) {
            holder.binding.imageOne.setEnabled(false);
            holder.binding.imageOne.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.add_gray));
        } else {
            holder.binding.imageOne.setEnabled(true);
            holder.binding.imageOne.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.add_denim_blue));
        }
    }

    /**
     * Called after a cart change. Carousels are refreshed first, even when cartProduct is null.
     * The row changes only if the refresh left a row at this position and its SKU matches the
     * cart item, ignoring case; an emptied list is bound again when the carousel reloads.
     */
    private void updateCartCount(CartProduct cartProduct, int position, RecyclerView.ViewHolder viewHolder) {
        if (carousels != null) {
            carousels.refreshAllCarousels();
        }

        if (cartProduct != null && position < products.size()) {
            if (products.get(position).getProductId().equalsIgnoreCase(cartProduct.getProductId())) {
                // Stores the reported quantity on the model, so later binds, onMinusClick and
                // removeFromCart see the new count.
                products.get(position).setCartItemCount(cartProduct.getQuantity());
                // Mirrors bindQuantity. A positive count shows layoutOne and hides the add button,
                // then picks the stepper or the remove button by filter. Zero or less hides both
                // and shows the add button again.
                if (cartProduct.getQuantity() > 0 ) {
                    if (TextUtils.isEmpty(filter)) {
                        // viewHolder is cast to ProductHolder, so callers must hand back the
                        // holder this adapter created for that row.
                        ProductHolder holder = (ProductHolder) viewHolder;
                        holder.binding.label3.setText(String.valueOf(products.get(position).getCartItemCount()));
                        holder.binding.imageSix.setImageDrawable(ContextCompat
                                .getDrawable(context, R.drawable.minus_denim_blue));
                        holder.binding.layoutTwo.setVisibility(View.VISIBLE);
                        holder.binding.secondaryButton.setVisibility(View.GONE);
                    } else {
                        ProductHolder holder = (ProductHolder) viewHolder;
                        holder.binding.secondaryButton.setVisibility(View.VISIBLE);
                        holder.binding.layoutTwo.setVisibility(View.GONE);
                    }
                    ProductHolder holder = (ProductHolder) viewHolder;
                    holder.binding.layoutOne.setVisibility(View.VISIBLE);
                    holder.binding.primaryButton.setVisibility(View.INVISIBLE);
                } else {
                    ProductHolder holder = (ProductHolder) viewHolder;
                    holder.binding.primaryButton.setVisibility(View.VISIBLE);
                    holder.binding.secondaryButton.setVisibility(View.GONE);
                    holder.binding.layoutTwo.setVisibility(View.INVISIBLE);
                    holder.binding.layoutOne.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Run by the scroll listener when the last row becomes completely visible. When it is null no
     * page is requested, but loading is still set.
     */
    private VoidCallbackD loadMoreListener;
    private boolean loading;

    /**
     * While this is true the scroll listener requests nothing, so the owner resets it to false
     * after a page has been added.
     */
    public void setLoading(boolean isLoading) {
        loading = isLoading;
    }
    /**
     * Takes effect on the next bind or cart report; rows already on screen are not redrawn here.
     */
    public void setFilter(String filter) {
        this.filter = filter;
    }
    public void setLoadMoreListener(VoidCallbackD listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public int getItemCount() {
        return (products != null) ? products.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for a product and 1 for a null row.
        return (products.get(position) != null) ? 0 : 1;
    }

    /**
     * Both cart callbacks ignore their filter argument; updateCartCount reads this adapter's own
     * filter field instead.
     */
    @Override
    public void onItemPrimaryAction(CartProduct cartProduct, int position, RecyclerView.ViewHolder viewHolder, String filter) {
       updateCartCount(cartProduct, position, viewHolder);
    }

    @Override
    public void onItemSecondaryAction(CartProduct cartProduct, int position,
            RecyclerView.ViewHolder viewHolder, String filter) {
        updateCartCount(cartProduct, position, viewHolder);
    }

    /**
     * Cart totals reported here are not used by this adapter.
     */
    @Override
    public void cartCount(int cartCount, String event) {
        //Do nothing
    }

    /**
     * Keeps the card's binding so that binds and cart reports reach its views without lookups.
     */
    protected static class ProductHolder extends RecyclerView.ViewHolder  {
        private final CardActionBinding2 binding;
        public ProductHolder(CardActionBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * A product whose stored count is already zero causes no request.
     */
    private void removeFromCart(Product product, int position, ProductHolder holder) {
        if (product.getCartItemCount() > 0) {
            cartListener.onRemoveItemFromCart(product, position, holder, true,
                    this, "LIST", this);
        }
    }

    private void onAddClick(Product product, ProductHolder holder, int pos, View view) {
        // Example: with a maximum sale quantity of 5 and 5 already in the cart, the tap only shows
        // a toast: the first message, a space, 5, a space, then the second message. Nothing is
        // sent to the listener.
        if (product.getCartItemCount() >= product.getMaxSaleQty()) {
            ToastUtils.showToast(context, context.getResources().getString(R.string.max_item_error_message_one)
                    .concat(" ")
                    .concat(String.valueOf(product.getMaxSaleQty()))
                    .concat(" ")
                    .concat(context.getResources().getString(R.string.max_item_error_message_two)));
            return;
        }
        // Passes false in the fifth argument, whereas the donation paths pass true. The ninth
        // argument is true only when the product has a non-empty recommendationId.
        cartListener.onAddItemToCart(holder.binding.cardView,
                product, pos, holder, false, this,  source, this,
                !TextUtils.isEmpty(product.getRecommendationId()), "");
    }

    /**
     * Target of the donation sheet's callback. The amount string it returns goes into the last
     * argument, and the fifth argument is true.
     */
    private void addToCartWithDonation(ProductHolder holder, Product product, int pos, String donation) {
        cartListener.onAddItemToCart(holder.binding.cardView,
                product, pos, holder, true, this, source, this,
                !TextUtils.isEmpty(product.getRecommendationId()), donation);
    }

    private void onDonationAddClick(Product product, ProductHolder holder, int pos, View view) {
        // When AppUtils.requireLogin returns true, the tap ends here and nothing is added.
        if (AppUtils.requireLogin(context, filter)) return;
        // Only custom donations (CUSTOM_DONATION_SKU exactly "TRUE") go through the sheet. Every
        // other product, donation or not, is added in the else branch with true in the fifth
        // argument and an empty donation string.
        if (product.getExtraAttributes() != null
                && product.getExtraAttributes().containsKey("CUSTOM_DONATION_SKU")
                && product.getExtraAttributes().get("CUSTOM_DONATION_SKU") != null
                && Objects.equals(product.getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE")
        ) {
            DonationBottomSheet donationBottomSheet = new DonationBottomSheet();
            String min = product.getExtraAttributes().get("MINIMUM_DONATION_AMOUNT");
            String max = product.getExtraAttributes().get("MAXIMUM_DONATION_AMOUNT");
            // The sheet opens only when both limits are present; otherwise the tap does nothing.
            // A limit that is not a whole number also leaves the tap doing nothing.
            if (min != null && max != null && TextUtils.isDigitsOnly(min) && TextUtils.isDigitsOnly(max)) {
                donationBottomSheet.setAmountRange(Integer.parseInt(min),
                        Integer.parseInt(max));
                // The listener keeps this row's holder and position, so the amount chosen later is
                // added for the product that was bound when the sheet opened.
                donationBottomSheet.setListener(donation ->
                        addToCartWithDonation(holder, product, pos, donation));
                FragmentCallbackProvider.getActivityFragmentCallback().showBottomSheet(donationBottomSheet);
            }
        } else {
            cartListener.onAddItemToCart(holder.binding.cardView,
                    product, pos, holder, true, this,  source, this,
                    !TextUtils.isEmpty(product.getRecommendationId()), "");
        }
    }

    /**
     * A count above 1 calls onRemoveItemFromCart without asking; a count of zero does nothing.
     */
    private void onMinusClick(Product product, int pos, ProductHolder holder, View view) {
        // Removing the last unit asks for confirmation first
        if (product.getCartItemCount() == 1) {
            showRemoveConfirmation(product, pos, holder);
        } else if (product.getCartItemCount() > 0) {
            cartListener.onRemoveItemFromCart(product, pos, holder, true,
                    this, "LIST", this);
        }
    }
    /**
     * Always asks first, whatever the count; removeFromCart still checks that the count is
     * positive.
     */
    private void onRemoveClick(Product product, int pos, ProductHolder holder, View view) {
        showRemoveConfirmation(product, pos, holder);
    }

    private void openProductDetail(Product product) {
        cartListener.onCardClick(product);
    }

    /**
     * Casts context to BaseActivity in the analytics branches and to MainActivity for the
     * item-event log that ends every accepted tap. The adapter therefore needs an activity
     * context, and source must be non-null.
     */
    private void onCarouselItemClick(Product product, View view) {
        long currentTime = SystemClock.elapsedRealtime();

        // Ignore repeated taps within two seconds
        if ((currentTime - lastClickTime) < 2000) return;
        lastClickTime = currentTime;

        // Each known source maps to an item-list name for logSelectItem, and the comparisons
        // ignore case. Only the home and product recommendation sources open the product detail;
        // an unknown source logs no selection. Every accepted tap then records the same fixed
        // event name with the product's id, brand and category.
        if (source.equalsIgnoreCase("add_to_cart_from_carousel_most_sold")) {
            ((BaseActivity) context).getAnalyticsHelper().logSelectItem(product, "the_most_sold");
        } else if (source.equalsIgnoreCase("add_to_cart_from_carousel_last_purchased")) {
            ((BaseActivity) context).getAnalyticsHelper().logSelectItem(product, "last_purchase");
        } else if (source.equalsIgnoreCase("add_to_cart_from_carousel_recent_viewed")) {
            ((BaseActivity) context).getAnalyticsHelper().logSelectItem(product, "recently_viewed");
        } else if (source.equalsIgnoreCase("add_to_cart_from_carousel_buy_again")) {
            ((BaseActivity) context).getAnalyticsHelper().logSelectItem(product, "buy_again");
        } else if (source.equalsIgnoreCase("add_to_cart_from_carousel_recommendation_of_week")) {
            ((BaseActivity) context).getAnalyticsHelper().logSelectItem(product, "weekly_suggestions");
        } else if (source.equalsIgnoreCase("add_to_cart_from_similar_products")) {
            ((BaseActivity) context).getAnalyticsHelper().logSelectItem(product, "may_also_like");
        } else if (source.equalsIgnoreCase("add_to_cart_from_home_rec") || source.equalsIgnoreCase("add_to_cart_from_product_rec")) {
            // Opens the detail through ProductCardListener.onCardClick 100 ms later on the main
            // thread, after this method has returned.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                openProductDetail(product);
            }, 100);
        }

        ((MainActivity) Objects.requireNonNull(context)).getSearchController().logItemEvent(product.getProductId(), "view_item_from_carousel_most_sold", null, "", product.getBrandName(), product.getCategoryName());
    }

    /**
     * Click listeners are set again on every bind, so each captures this row's current product and
     * its position at bind time. A recycled view never acts for its previous product.
     */
    private void bindAddClick(Product product, int pos, ProductHolder holder) {
        holder.binding.imageOne
                .setOnClickListener(view -> onAddClick(product, holder, pos, view));
    }
    private void bindDonationClick(Product product, int pos, ProductHolder holder) {
        holder.binding.primaryButton
                .setOnClickListener(view -> onDonationAddClick(product, holder, pos, view));
    }
    private void bindMinusClick(Product product, int pos, ProductHolder holder) {
        holder.binding.imageSix.setOnClickListener(view -> onMinusClick(product, pos, holder, view));
    }
    private void bindRemoveClick(Product product, int pos, ProductHolder holder) {
        holder.binding.secondaryButton.setOnClickListener(view ->
                onRemoveClick(product, pos, holder, view));
    }
    /**
     * Example: a count of 3 with no filter shows "3" in label3 inside layoutTwo and hides
     * secondaryButton. The same count with a filter hides layoutTwo and shows secondaryButton
     * instead.
     */
    private void bindQuantity(Product product, ProductHolder holder) {
        if (product.getCartItemCount() > 0) {
             if (TextUtils.isEmpty(filter)) {
                holder.binding.label3.setText(String.valueOf(product.getCartItemCount()));
                holder.binding.layoutTwo.setVisibility(View.VISIBLE);
                holder.binding.secondaryButton.setVisibility(View.GONE);
            } else {
                holder.binding.layoutTwo.setVisibility(View.GONE);
                holder.binding.secondaryButton.setVisibility(View.VISIBLE);
            }
            // INVISIBLE rather than GONE keeps the add button's space in the card.
            holder.binding.primaryButton.setVisibility(View.INVISIBLE);
            holder.binding.layoutOne.setVisibility(View.VISIBLE);
        } else {
            holder.binding.layoutTwo.setVisibility(View.INVISIBLE);
            holder.binding.layoutOne.setVisibility(View.INVISIBLE);
            holder.binding.primaryButton.setVisibility(View.VISIBLE);
            holder.binding.secondaryButton.setVisibility(View.GONE);
        }
    }
    /**
     * The ETA text comes from preferences: the "es-US" locale reads the Spanish key, any other
     * locale the English one, and the default is "". label6 receives the text but stays GONE in
     * both branches. Only secondaryRootLayout follows isExclusiveDelivery, and INVISIBLE keeps its
     * space.
     */
    private void bindEta(Product product, ProductHolder holder) {
        if (product.isExclusiveDelivery()) {
            String eta = (DeviceUtil.getLocaleCode().equalsIgnoreCase("es-US"))
                    ? Preferences.getString(context, "KEY_EXCLUSIVE_ETA_ES", "") :
                    Preferences.getString(context, "KEY_EXCLUSIVE_ETA_EN", "") ;

            holder.binding.label6.setText(eta);
            holder.binding.label6.setVisibility(View.GONE);
            holder.binding.secondaryRootLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.label6.setVisibility(View.GONE);
            holder.binding.secondaryRootLayout.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Applies only when no filter is set. It runs after bindQuantity, so for an out-of-stock
     * product its choices for primaryButton and layoutTwo override the ones made there; an
     * in-stock product keeps the add button hidden while it is in the cart, as bindQuantity has it.
     */
    private void bindStock(Product product, ProductHolder holder) {
        int inventoryCount = product.getInventoryQty();
        if (filter == null || filter.isEmpty()) {
            // The low-stock note is on unless the preference is false. From 1 to 9 units, label1
            // is shown: 4 units give "4 artículos disponibles" under es-US and "Only 4 items left"
            // otherwise. At 10 or more it is hidden. With the preference off, label1 keeps what
            // the recycled row had unless the count is zero.
            if (Preferences.getBoolean(context, "KEY_DISPLAY_LOW_INVENTORY_MSG", true)) {
                if (inventoryCount > 0 && inventoryCount < 10) {
                    holder.binding.label1.setVisibility(View.VISIBLE);
                    if (DeviceUtil.getLocaleCode().equalsIgnoreCase("es-US")) {
                        holder.binding.label1.setText(inventoryCount + " artículos disponibles");
                    } else {
                        holder.binding.label1.setText("Only " + inventoryCount +  " items left");
                    }
                } else {
                    holder.binding.label1.setVisibility(View.INVISIBLE);
                }
            }
            // Zero stock hides the add button and the stepper and shows subtitleText; layoutOne
            // and secondaryButton keep what bindQuantity set.
            if (inventoryCount == 0) {
                holder.binding.label1.setVisibility(View.INVISIBLE);
                holder.binding.layoutTwo.setVisibility(View.GONE);
                holder.binding.primaryButton.setVisibility(View.INVISIBLE);
                holder.binding.subtitleText.setVisibility(View.VISIBLE);
            } else {
                holder.binding.subtitleText.setVisibility(View.GONE);
                // Repeats bindQuantity's choice, so an in-stock row recycled from an out-of-stock
                // one gets its add button back.
                holder.binding.primaryButton.setVisibility(product.getCartItemCount() > 0 ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }
    private void bindExclusiveFlag(Product product, ProductHolder holder) {
        if (product.isExclusive()) {
            holder.binding.imageFour.setVisibility(View.VISIBLE);
        } else {
            holder.binding.imageFour.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Expects getProductPrice() to be non-null.
     */
    private void bindPrice(Product product, ProductHolder holder) {
        // Made visible first because the no-price branch below hides it and the view may be
        // recycled.
        holder.binding.label7.setVisibility(View.VISIBLE);
        // Example: a discounted price of 80 with an actual price of 100 puts the dollar_symbol
        // string and the formatted 80 in label7, and the formatted 100 in label8 with a
        // strike-through.
        if (product.getProductPrice().getDiscountedPrice() != null) {
            holder.binding.label7.setText(context.getString(R.string.dollar_symbol)
                    .concat(StringUtils.formatDecimal(String.valueOf(product.getProductPrice().getDiscountedPrice()))));
            if (product.getProductPrice().getActualPrice() != null) {
                holder.binding.label8.setVisibility(View.VISIBLE);
                holder.binding.label8.setText(context.getString(R.string.dollar_symbol)
                        .concat(StringUtils.formatDecimal(product.getProductPrice().getActualPrice() + "")));
                // The strike flag is only ever added, never cleared. label8 is hidden in every
                // branch that doesn't set it, so a flag left from a recycled row isn't seen.
                holder.binding.label8.setPaintFlags(
                        holder.binding.label8.getPaintFlags() |
                                Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.binding.label8.setVisibility(View.INVISIBLE);
            }
        } else {
            // Without a discount, label7 shows the actual price, or is hidden when there is none,
            // and label8 is always hidden.
            if (product.getProductPrice().getActualPrice() != null) {
                holder.binding.label7.setText(context.getString(R.string.dollar_symbol)
                        .concat(StringUtils.formatDecimal(String.valueOf(product.getProductPrice().getActualPrice()))));
            } else {
                holder.binding.label7.setVisibility(View.INVISIBLE);
            }
            holder.binding.label8.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A tap anywhere on the card goes through the two-second tap filter in onCarouselItemClick.
     */
    private void bindItemClick(Product product, ProductHolder holder) {
        holder.binding.getRoot().setOnClickListener(view -> onCarouselItemClick(product, view));
    }
    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        Product product = products.get(position);
        // A null row is the placeholder an owner's load-more adds while the next page loads. It
        // has view type 1, so its holder never shows a product; it stays an empty slot.
        if (product == null) {
            holder.binding.getRoot().setVisibility(View.INVISIBLE);
            return;
        }
        ImageLoader.loadProductCard(context, product, holder.binding.imageFive,
                holder.binding.animationView);
        // bindStock must follow bindQuantity, because it overrides primaryButton and layoutTwo for
        // that row.
        bindQuantity(product, holder);
        bindExclusiveFlag(product, holder);
        bindEta(product, holder);
        bindStock(product, holder);

        // An empty name leaves label4 showing what the recycled row had.
        if (!TextUtils.isEmpty(product.getProductName())) {
            holder.binding.label4.setText(product.getProductName());
        }

        bindPrice(product, holder);
        updateDonationButton(product, holder);
        bindDonationClick(product, position, holder);
        bindRemoveClick(product, position, holder);
        bindAddClick(product, position, holder);
        bindMinusClick(product, position, holder);
        OfferUtils.bindOfferImages(context, product, holder.binding.imageTwo,
                holder.binding.imageThree);
        OfferUtils.bindOffers(context, product, position, holder.binding.divider,
                cartListener, "GRID");
        bindItemClick(product, holder);
        // label5 gets the price's currency label, or TextViewBinder.bindLabel's text when that
        // label is empty, so every bind writes label5.
        String model = product.getProductPrice().getLabelCurrency();
        if (!TextUtils.isEmpty(model)) {
            holder.binding.label5.setText(model);
        } else {
            TextViewBinder.bindLabel(context, holder.binding.label5);
        }

        // Flushes pending binding work now, so the card shows the new product on this frame.
        holder.binding.executePendingBindings();
    }

    /**
     * Every view type gets the same item_most_sold card, so a null row also has a ProductHolder.
     */
    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_most_sold, parent, false));
    }
}
