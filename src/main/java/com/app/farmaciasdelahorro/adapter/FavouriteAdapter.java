/*
 * Binds favourite products into cards showing image, name, brand, prices, offers, a prescription
 * badge, stock messages and cart controls, and turns taps into cart, favourite and navigation
 * requests. Cart changes are not applied here. Add, remove and unfavourite taps go to the
 * FavouriteActionListener, which receives this adapter as a ProductActionListener. Those callbacks
 * store the new quantity on the Product in the shared list and redraw the given holder's quantity
 * controls. Donation products get a disabled plus icon. Custom-donation products collect an amount
 * in a bottom sheet before the add request is sent.
 */
package com.app.farmaciasdelahorro.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.LottieActionBinding;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.DonationBottomSheet;
import com.app.farmaciasdelahorro.listener.product.FavouriteActionListener;
import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.navigation.TextViewBinder;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.ProductDetailFragment;
import com.app.farmaciasdelahorro.util.OfferUtils;
import com.pelraro.application.ApplicationController;
import com.pelraro.uiutils.ActivityCallbackProvider;

import app.storage.Preferences;
import app.cart.model.CartProduct;
import app.dialog.ToastUtils;
import app.device.DeviceUtil;
import app.image.ImageLoader;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mx.com.fahorro2.R;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder>
implements ProductActionListener {

    /**
     * Receives every cart and favourite request made from a card.
     */
    private final FavouriteActionListener actionListener;

    /**
     * Holds the same list object the caller passed in, so quantity updates written here are
     * visible to the caller too.
     */
    private final ArrayList<Product> favourites;
    private final Context context;

    /**
     * Passed through to OfferUtils.bindOffers for each card.
     */
    private final ProductCardListener cartMonitor;

    /**
     * Minimum gap in milliseconds between two product-detail openings. lastClickTime holds the
     * elapsed-realtime value of the last accepted opening and is shared by all cards.
     */
    private static final long CLICK_TIME_INTERVAL = 2000;
    private long lastClickTime = 0;

    public FavouriteAdapter(Context context, List<Product> products, FavouriteActionListener listener,
                            ProductCardListener cartMonitor) {
        this.context = context;
        this.actionListener = listener;
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        this.favourites = (ArrayList<Product>) products;
        this.cartMonitor = cartMonitor;
    }

    private void updateLayoutConstraint(FavouriteAdapter.FavouriteViewHolder holder, Product product) {
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams)
                holder.binding.divider.getLayoutParams();
        // Catalog-extended products without offers anchor the divider's topToBottom constraint to
        // layoutOne. All other products anchor it to divider2.
        if(product.isCatalogExtended() && (product.getOffers() == null || product.getOffers().isEmpty())) {
            constraintLayoutParams.topToBottom = holder.binding.layoutOne.getId();
        } else {
            constraintLayoutParams.topToBottom = holder.binding.divider2.getId();
        }
        // requestLayout makes the changed constraint take effect on a recycled view.
        holder.binding.divider.requestLayout();
    }
    private void updateDonationButton(FavouriteViewHolder holder, Product product) {
        // The plus icon is disabled when DONATION_SKU or CUSTOM_DONATION_SKU equals the exact
        // string TRUE. Because && binds tighter than ||, each key is tested as its own group.
        if (product.getExtraAttributes() != null &&
                (product.getExtraAttributes().containsKey("DONATION_SKU")
                        && product.getExtraAttributes().get("DONATION_SKU") != null &&
                        Objects.equals(product.getExtraAttributes().get("DONATION_SKU"),
                                "TRUE") ||
                        product.getExtraAttributes().containsKey("CUSTOM_DONATION_SKU")
                        && product.getExtraAttributes().get("CUSTOM_DONATION_SKU") != null &&
                        Objects.equals(product.getExtraAttributes().get("CUSTOM_DONATION_SKU"),
                                "TRUE"))) {
            holder.binding.imageOne.setEnabled(false);
            holder.binding.imageOne.
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.add_gray));
        } else {
            holder.binding.imageOne.setEnabled(true);
            holder.binding.imageOne.
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.add_denim_blue));
        }

    }



    @Override
    public void onItemPrimaryAction(CartProduct cartProduct, int position, @Nullable RecyclerView.ViewHolder holder,
                                    String trigger) {
        // Primary and secondary actions both end in the same quantity sync.
        updateCartQuantity(cartProduct, position, holder);
    }

    @Override
    public void onItemSecondaryAction(CartProduct cartProduct, int position, @Nullable RecyclerView.ViewHolder holder,
                                      String trigger) {
        updateCartQuantity(cartProduct, position, holder);
    }

    private void updateCartQuantity(CartProduct cartProduct, int position,
                                    @Nullable RecyclerView.ViewHolder holder) {
        // Nothing is updated without a cart product or a holder to redraw.
        if (cartProduct == null || holder == null) return;

        // Drops the update if the item now at this position is not the product in the callback,
        // for example after the list has shifted.
        if (!(favourites.get(position).getProductId().equalsIgnoreCase(cartProduct.getProductId())))
            return;

        // The quantity is written to the list item so later binds show the same count.
        favourites.get(position).setCartItemCount(cartProduct.getQuantity());
        // Example: quantity 3 shows the stepper with 3 and a minus icon, while quantity 0 brings
        // back the add-to-cart button and hides the stepper.
        if (cartProduct.getQuantity() > 0) {
            FavouriteViewHolder holder1 = (FavouriteViewHolder) holder;
            holder1.binding.label3.setText(String.valueOf(favourites.
                    get(position).getCartItemCount()));
            holder1.binding.imageSix.setImageDrawable(ContextCompat.
                    getDrawable(context, R.drawable.minus_denim_blue));
            holder1.binding.layoutFour.setVisibility(View.VISIBLE);
            holder1.binding.label2.setVisibility(View.VISIBLE);
            holder1.binding.actionButton.setVisibility(View.GONE);
        } else {
            FavouriteViewHolder holder1 = (FavouriteViewHolder) holder;
            holder1.binding.actionButton.setVisibility(View.VISIBLE);
            holder1.binding.layoutFour.setVisibility(View.GONE);
            holder1.binding.label2.setVisibility(View.GONE);
        }
    }

    private void onRemoveFavouriteClicked(Product product, View view) {
        actionListener.onRemoveFavouriteClick(product);
    }

    private void onAddClicked(Product product, FavouriteViewHolder holder1, int holderPosition,
                              View view) {
        // At or above the maximum sale quantity, a toast is shown and no add request is sent.
        if (product.getCartItemCount() >= product.getMaxSaleQty()) {
            ToastUtils.showToast(context,
                    context.getResources().getString(R.string.max_item_error_message_one) + " " +
                    product.getMaxSaleQty() + " " + context.getResources().
                            getString(R.string.max_item_error_message_two));
            return;
        }

        // The plus icon passes false where the add-to-cart paths pass true, with an empty donation
        // amount. The promotion flag is true only when the product has a non-empty promotion code.
        actionListener.onAddFavouriteItemToCart(holder1.binding.getRoot(), product,
                holderPosition, holder1, false, this, "FAVOURITE",
                !TextUtils.isEmpty(product.getPromotionCode()), "");
    }
    private void addToCartWithDonation(FavouriteViewHolder holder1,Product product, int holderPosition, String donationAmount) {

        // Same request as a plain add-to-cart, with the amount chosen in the donation sheet as the
        // last argument.
        actionListener.onAddFavouriteItemToCart(holder1.binding.getRoot(), product,
                holderPosition, holder1, true, this, "FAVOURITE",
                !TextUtils.isEmpty(product.getPromotionCode()), donationAmount);

    }

    /**
     * Custom-donation products first open a sheet bounded by the min/max attributes. If either
     * bound is missing or not a whole number, the tap does nothing.
     */
    private void onAddToCartClicked(Product product, FavouriteViewHolder holder1, int holderPosition,
                                    View view) {
        // Handle custom donation
        if (product.getExtraAttributes() != null &&
                product.getExtraAttributes().containsKey("CUSTOM_DONATION_SKU")
                && product.getExtraAttributes().get("CUSTOM_DONATION_SKU") != null &&
                Objects.equals(product.getExtraAttributes().get("CUSTOM_DONATION_SKU"),
                        "TRUE")){

            DonationBottomSheet bottomSheet = new DonationBottomSheet();
            String minAmount = (String) product.getExtraAttributes().get("MINIMUM_DONATION_AMOUNT") ;
            String maxAmount = (String) product.getExtraAttributes().get("MAXIMUM_DONATION_AMOUNT");

            if (minAmount != null && maxAmount != null
                    && TextUtils.isDigitsOnly(minAmount) && TextUtils.isDigitsOnly(maxAmount)) {

                // The sheet is bounded by the two whole numbers and hands back the chosen amount
                // as a string, which goes into the add request.
                bottomSheet.setAmountRange(Integer.parseInt(minAmount), Integer.parseInt(maxAmount));
                bottomSheet.setListener(donationAmount -> {
                    addToCartWithDonation(holder1, product, holderPosition, donationAmount);
                });
                // Shown through the activity callback rather than this adapter's context.
                ActivityCallbackProvider.getActivityFragmentCallback().showBottomSheet(bottomSheet);
            }

        }else{
            // Every product without the custom-donation flag goes straight to the listener with no
            // donation amount, plain donation products included.
            actionListener.onAddFavouriteItemToCart(holder1.binding.getRoot(), product,
                    holderPosition, holder1, true, this, "FAVOURITE",
                    !TextUtils.isEmpty(product.getPromotionCode()), "");
        }
    }

    private void removeFromCart(Product product, int holderPosition, FavouriteViewHolder holder) {
        // Checked again when the delete sheet is confirmed, so nothing is sent if the item already
        // left the cart.
        if(product.getCartItemCount() > 0) {
            actionListener.onRemoveFavouriteItemFromCart(product, holderPosition, holder,
                    true, this, "FAVOURITE");
        }
    }

    private void onMinusClicked(Product product, int holderPosition,
                                FavouriteViewHolder holder1, View view) {

        // Removing the last unit asks for confirmation first. With more units, each tap sends one
        // removal request, and a count of 0 does nothing.
        if(product.getCartItemCount() == 1) {
            DeleteBottomSheet deleteBottomSheet = new DeleteBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("deleteBottomFragment",
                    context.getResources().getString(R.string.cart));
            deleteBottomSheet.setArguments(bundle);
            deleteBottomSheet.setDeleteListener(() -> removeFromCart(product, holderPosition, holder1));
            ActivityCallbackProvider.getActivityFragmentCallback().showBottomSheet(deleteBottomSheet);
        } else if(product.getCartItemCount() > 0) {
            actionListener.onRemoveFavouriteItemFromCart(product, holderPosition,
                    holder1, true, this, "FAVOURITE");
        }


    }

    private void openProductDetail(Product product, View v) {
        // Taps within 2000 ms of the last accepted opening are ignored. For example, a second tap
        // 1500 ms later does nothing, but one 2500 ms later opens the detail.
        if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_TIME_INTERVAL)
            return;
        lastClickTime = SystemClock.elapsedRealtime();

        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        Bundle bundle = new Bundle();
        // The detail screen receives an analytics event name and the product id to load.
        bundle.putString("ANALYTICT_EVENT_KEY", "view_item_from_favourites");
        bundle.putString("PRODUCT_ID", product.getProductId());
        productDetailFragment.setArguments(bundle);
        ((MainActivity)context).addFragmentToStack(productDetailFragment,
                context.getString(R.string.product_details_title),true);
    }

    private void bindAddListener(FavouriteViewHolder holder1, int holderPosition, Product product) {
        holder1.binding.imageOne.setOnClickListener(v ->
                onAddClicked(product, holder1, holderPosition, v));
    }

    private void bindAddToCartListener(FavouriteViewHolder holder1,
                                        int holderPosition,
                                        Product product) {
        holder1.binding.actionButton.setOnClickListener(v ->
                onAddToCartClicked(product, holder1, holderPosition, v));
    }

    private void bindMinusListener(FavouriteViewHolder holder1, int holderPosition, Product product) {
        holder1.binding.imageSix.setOnClickListener(v ->
                onMinusClicked(product, holderPosition, holder1, v));
    }

    private void updateQuantityVisibility(FavouriteViewHolder holder1, Product product) {
        // The stepper and the add-to-cart button are never visible together. The zero-stock check
        // in onBindViewHolder may still hide the button afterwards.
        if(product.getCartItemCount() > 0) {
            holder1.binding.actionButton.setVisibility(View.GONE);
            holder1.binding.label3.setText(String.valueOf(product.getCartItemCount()));
            holder1.binding.layoutFour.setVisibility(View.VISIBLE);
            holder1.binding.label2.setVisibility(View.VISIBLE);
        } else {
            holder1.binding.layoutFour.setVisibility(View.GONE);
            holder1.binding.label2.setVisibility(View.GONE);
            holder1.binding.actionButton.setVisibility(View.VISIBLE);
        }
    }

    private void bindExclusiveEta(FavouriteViewHolder holder1, Product product) {
        // layoutOne is hidden in both branches. Only catalog-extended products show layoutTwo,
        // whose ETA text is read from preferences by locale and defaults to an empty string.
        if (product.isCatalogExtended()) {
            String exclusiveEtaText;
            if (DeviceUtil.getLocaleCode().equalsIgnoreCase("es-US")) {
                exclusiveEtaText = Preferences.getString(context,
                        "KEY_EXCLUSIVE_ETA_ES","");
            } else {
                exclusiveEtaText = Preferences.getString(context,
                        "KEY_EXCLUSIVE_ETA_EN","");
            }

            holder1.binding.layoutOne.setVisibility(View.GONE);

            holder1.binding.label5.setText(exclusiveEtaText);
            holder1.binding.layoutTwo.setVisibility(View.VISIBLE);
        } else {
            holder1.binding.layoutOne.setVisibility(View.GONE);
            holder1.binding.layoutTwo.setVisibility(View.GONE);
        }
        // Runs after the visibility changes so the divider anchor matches the product now bound.
        updateLayoutConstraint(holder1, product);
    }

    private void bindPriceLabels(FavouriteViewHolder holder1, Product product) {

        // With a discounted price, label7 shows it and label8 shows the actual price struck
        // through. Otherwise label7 shows the actual price and label8 is hidden. INVISIBLE keeps
        // each label's space reserved.
        if (product.getProductPrice().getDiscountedPrice() != null) {
            holder1.binding.label7.setText(context.getString(R.string.dollar_symbol)
                    .concat(StringUtils.formatDecimal(String.valueOf(product.getProductPrice().getDiscountedPrice()))));
            holder1.binding.label7.setVisibility(View.VISIBLE);
            if (product.getProductPrice().getActualPrice() != null) {
                holder1.binding.label8.setText(context.getString(R.string.dollar_symbol)
                        .concat(StringUtils.formatDecimal(product.getProductPrice().getActualPrice() + "")));
                // ORing the strike flag keeps the view's other paint flags.
                holder1.binding.label8.setPaintFlags(holder1.binding.label8.getPaintFlags() |
                        Paint.STRIKE_THRU_TEXT_FLAG);
                holder1.binding.label8.setVisibility(View.VISIBLE);
            } else {
                holder1.binding.label8.setVisibility(View.INVISIBLE);
            }
        } else {
            if (product.getProductPrice().getActualPrice() != null) {
                holder1.binding.label7.setText(context.getString(R.string.dollar_symbol)
                        .concat(StringUtils.formatDecimal(String.valueOf(product.getProductPrice().getActualPrice()))));
                holder1.binding.label7.setVisibility(View.VISIBLE);
            } else {
                holder1.binding.label7.setVisibility(View.INVISIBLE);
            }
            holder1.binding.label8.setVisibility(View.INVISIBLE);
        }

    }

    private void bindBadgeVisibility(FavouriteViewHolder holder1, Product product) {
        if (product.isRequiresPrescription()) {
            holder1.binding.imageFour.setVisibility(View.VISIBLE);
        } else {
            holder1.binding.imageFour.setVisibility(View.INVISIBLE);
        }
    }

    private void bindItemClickListener(FavouriteViewHolder holder1, Product product) {
        holder1.binding.getRoot().setOnClickListener(v -> openProductDetail(product, v));
    }

    @Override
    public void onBindViewHolder(@NonNull FavouriteViewHolder holder1, int holderPosition) {
        // Later steps adjust views set by earlier ones. The zero-stock check at the end can hide
        // the add-to-cart button that updateQuantityVisibility showed.
        Product product = favourites.get(holderPosition);
        ImageLoader.loadProductCard(context, product, holder1.binding.imageFive,
                holder1.binding.animationView);
        updateQuantityVisibility(holder1, product);
        bindBadgeVisibility(holder1, product);
        bindPriceLabels(holder1, product);
        updateDonationButton(holder1, product);
        bindExclusiveEta(holder1, product);

        // An empty name is set explicitly so a recycled card drops the previous product's name.
        if (!TextUtils.isEmpty(product.getProductName())) {
            holder1.binding.label6.setText(product.getProductName());
        } else {
            holder1.binding.label6.setText("");
        }
        // Every listener is rebound on each bind so recycled cards act on the product and position
        // now shown.
        holder1.binding.imageSeven.setOnClickListener(v1 ->
                onRemoveFavouriteClicked(product, v1));
        bindAddToCartListener(holder1, holderPosition, product);
        bindAddListener(holder1, holderPosition, product);
        bindMinusListener(holder1, holderPosition, product);
        bindItemClickListener(holder1, product);

        // Only the last card hides its bottom divider.
        if(holderPosition == favourites.size() - 1) {
            holder1.binding.divider.setVisibility(View.INVISIBLE);
        } else {
            holder1.binding.divider.setVisibility(View.VISIBLE);
        }

        String brandName = product.getBrandName();
        // Without a brand name, TextViewBinder fills the label instead.
        if (TextUtils.isEmpty(brandName)) TextViewBinder.bindLabel(context, holder1.binding.label4);
        else holder1.binding.label4.setText(brandName);

        OfferUtils.bindOfferImages(context, product, holder1.binding.imageTwo,
                holder1.binding.imageThree);
        OfferUtils.bindOffers(context, product, holderPosition, holder1.binding.divider2, cartMonitor,
                "LIST");

        // The low-stock label is hidden first, then shown only if the preference allows it
        // (default true) and stock is between 1 and 9. For example, 4 shows the Spanish message
        // for es-US and the English one for any other locale.
        int inventoryItemCount = favourites.get(holderPosition).getInventoryQty();
        holder1.binding.label1.setVisibility(View.GONE);
        if (Preferences.getBoolean(ApplicationController.getAppContext(),
                "KEY_DISPLAY_LOW_INVENTORY_MSG", true)) {
            if (inventoryItemCount > 0 && inventoryItemCount < 10) {
                holder1.binding.label1.setVisibility(View.VISIBLE);
                if(DeviceUtil.getLocaleCode().equalsIgnoreCase("es-US")) {
                    holder1.binding.label1.setText(inventoryItemCount + " art\u00edculos disponibles");
                } else {
                    holder1.binding.label1.setText("Only " + inventoryItemCount + " items left");
                }
            }
        }

        // Zero stock hides the add-to-cart button and shows imageEight. Any other count, including
        // a negative one, hides imageEight.
        if(inventoryItemCount == 0) {
            holder1.binding.actionButton.setVisibility(View.GONE);
            holder1.binding.imageEight.setVisibility(View.VISIBLE);
        } else {
            holder1.binding.imageEight.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public FavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LottieActionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_favourite, parent, false);
        return new FavouriteViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    protected static class FavouriteViewHolder extends RecyclerView.ViewHolder {
        private final LottieActionBinding binding;

        public FavouriteViewHolder(@NonNull LottieActionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
