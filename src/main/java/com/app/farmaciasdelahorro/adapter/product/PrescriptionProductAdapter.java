/*
 * Shows product cards with a selection toggle, prices, prescription badge, swatch image,
 * loyalty-offer text, discount label and currency label. A card tap opens the product through the
 * listener after a 100 ms delay on the main thread. The toggle flips the purchasable flag on the
 * Product object itself, rebinds the row and tells the listener. The add-to-cart path either
 * reports straight to the listener or, for custom donation products, first opens a bottom sheet
 * limited to a whole-number amount range and reports the chosen amount. Each created holder shows
 * the toggle and hides the action button.
 */
package com.app.farmaciasdelahorro.adapter.product;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.ReminderCardBinding;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.ProductImage;
import com.app.farmaciasdelahorro.bottomsheet.DonationBottomSheet;
import com.app.farmaciasdelahorro.navigation.TextViewBinder;
import com.pelraro.uiutils.FragmentCallbackHolder;

import app.storage.Preferences;
import app.image.ImageLoader;
import app.text.StringUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

import mx.com.fahorro2.R;

/**
 * Implementing CartCountListener lets the adapter pass itself to onAddToCardTap.
 */
public class PrescriptionProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CartCountListener {
    /**
     * Shared with the caller; the toggle changes the Product objects in place.
     */
    private final List<Product> products;
    private final Context context;
    private final ProductCardListener listener;

    public PrescriptionProductAdapter(Context context, List<Product> products, ProductCardListener listener) {
        this.products = products;
        this.listener = listener;
        this.context = context;
    }

    /**
     * The fourth argument to onAddToCardTap is true when the product has a non-empty test
     * registration link; the fifth is an empty amount outside the donation path. Donation status
     * requires the attribute to equal "TRUE" exactly, so "true" takes the normal path.
     */
    private void onAddToCartClick(int position, final ViewHolder holder, View v) {

        // Custom donation products ask for an amount before adding to the cart
        if (products.get(position).getExtraAttributes() != null && products.get(position).getExtraAttributes().containsKey("CUSTOM_DONATION_SKU")
                && products.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU") != null
                && Objects.equals(products.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE")) {

            // The sheet is built before the amounts are checked; if they fail, it is never shown
            // and the tap has no visible effect.
            DonationBottomSheet customDonationSKUBottomSheet = new DonationBottomSheet();

            String minimumDonationAmount = (String) products.get(position).getExtraAttributes().get("MINIMUM_DONATION_AMOUNT");
            String maximumDonationAmount = (String) products.get(position).getExtraAttributes().get("MAXIMUM_DONATION_AMOUNT");

            if (minimumDonationAmount != null && maximumDonationAmount != null
                    && TextUtils.isDigitsOnly(minimumDonationAmount) && TextUtils.isDigitsOnly(maximumDonationAmount)) {
                // Both values must be whole-number strings: "10" opens the sheet, while "10.5"
                // opens nothing. A non-String value fails at the cast above.
                customDonationSKUBottomSheet.setAmountRange(Integer.parseInt(minimumDonationAmount), Integer.parseInt(maximumDonationAmount));
                // The chosen amount comes back through this callback and reaches the listener with
                // the holder and position captured at tap time.
                customDonationSKUBottomSheet.setListener(donationAmount -> addToCart(holder, position, donationAmount));
                // The sheet is shown through the activity callback held by FragmentCallbackHolder,
                // not through a fragment manager here.
                FragmentCallbackHolder.getActivityFragmentCallback().showBottomSheet(customDonationSKUBottomSheet);
            }


        } else
            listener.onAddToCardTap(holder.binding.cardView, products.get(position), this, !TextUtils.isEmpty(products.get(position).getTestRegistrationLink()), "");
    }

    /**
     * Same call as the direct path, except it carries the donation amount picked in the sheet.
     */
    private void addToCart(final ViewHolder holder, int position, String donationAmount) {

        listener.onAddToCardTap(holder.binding.cardView, products.get(position), this, !TextUtils.isEmpty(products.get(position).getTestRegistrationLink()), donationAmount);
    }

    /**
     * Flips purchasable and sets the matching drawable at once. notifyItemChanged then rebinds,
     * and bindProduct picks the drawable from the same flag, so the two agree. The listener is
     * told after every toggle.
     */
    private void onFavoriteClick(int position, final ViewHolder holder, View v) {
        if (products.get(position).isPurchasable()) {
            holder.binding.statusImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.filter_normal));
            products.get(position).setPurchasable(false);
        } else {
            holder.binding.statusImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.filter_selected));
            products.get(position).setPurchasable(true);
        }

        notifyItemChanged(position);
        listener.enableGoToCartButton();

    }

    private void openProduct(Product product) {
        listener.onCardClick(product);
    }

    /**
     * Passes the Product object rather than the index, so the delayed open uses the product tapped
     * even if the list changes within the delay.
     */
    private void onProductClick(int position, View view) {
        openProductDelayed(products.get(position));
    }

    private void bindAddListener(ViewHolder holder, int position) {
        holder.binding.actionButton.setOnClickListener((v) -> onAddToCartClick(position, holder, v));
    }

    private void bindFavoriteListener(ViewHolder holder, int position) {
        holder.binding.statusImage.setOnClickListener((v) -> onFavoriteClick(position, holder, v));
    }

    /**
     * Requires a non-null file list, since iterating null throws NullPointerException; every
     * "swatch_image" entry, compared without case, loads into arrowImage.
     */
    private void bindSwatches(ViewHolder holder, int position) {
        for (ProductImage productImage : products.get(position).getProductFiles()) {
            if (productImage.getTypes() != null && productImage.getTypes().equalsIgnoreCase("swatch_image")) {
                ImageLoader.loadWithLoader(context, productImage.getImageUrl(),
                        holder.binding.arrowImage, R.drawable.product_list_placeholder, holder.binding.animationView);
            }
        }
    }

    private void bindPrescriptionBadge(ViewHolder holder, int position) {
        if (products.get(position).isRequiresPrescription()) {
            holder.binding.badgeImage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.badgeImage.setVisibility(View.GONE);
        }
    }

    /**
     * Formats with "##.00": 5 gives "5.00", 0.5 gives ".50" and 1234.5 gives "1234.50".
     * DecimalFormat uses the default locale's separators, and the result then passes through
     * StringUtils.commaToDot. getProductPrice must be non-null.
     */
    private void bindPrices(ViewHolder holder, int position, DecimalFormat format) {
        if (products.get(position).getProductPrice().getDiscountedPrice() != null) {
            holder.binding.dateText.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.commaToDot(format.format(products.get(position).getProductPrice().getDiscountedPrice()))));
            if (products.get(position).getProductPrice().getActualPrice() != null) {
                holder.binding.noteText.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.commaToDot(format.format(products.get(position).getProductPrice().getActualPrice()))));
                holder.binding.noteText.setPaintFlags(holder.binding.noteText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.binding.noteText.setVisibility(View.GONE);
            }
        } else {
            if (products.get(position).getProductPrice().getActualPrice() != null) {
                holder.binding.dateText.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.commaToDot(format.format(products.get(position).getProductPrice().getActualPrice()))));
            } else {
                holder.binding.dateText.setVisibility(View.GONE);
            }
            holder.binding.noteText.setVisibility(View.GONE);
        }
    }

    /**
     * Each call posts to a new main-looper Handler, so the listener runs on the UI thread about
     * 100 ms after the tap.
     */
    private void openProductDelayed(final Product product) {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> openProduct(product),
                100
        );
    }

    /**
     * Binds the whole card: toggle drawable and listener, view model, badge, swatch, prices, add
     * listener, card tap, session-dependent close icon, loyalty offer, discount label and currency
     * label, then flushes pending bindings.
     */
    private void bindProduct(final ViewHolder holder, final int position) {
        if (products.get(position).isPurchasable()) {
            holder.binding.statusImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.filter_selected));
        } else {
            holder.binding.statusImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.filter_normal));
        }

        bindFavoriteListener(holder, position);

        // A new format is created on each bind.
        DecimalFormat p = new DecimalFormat("##.00");

        holder.binding.setViewModel(products.get(position));
        bindPrescriptionBadge(holder, position);
        bindSwatches(holder, position);
        bindPrices(holder, position, p);
        bindAddListener(holder, position);

        holder.binding.cardView.setOnClickListener(v -> onProductClick(position, v));

        // An empty or missing "ApiSession" preference hides closeImage.
        if (Preferences.getString(context, "ApiSession", "").equals("")) {
            holder.binding.closeImage.setVisibility(View.GONE);
        }

        if (products.get(position).getLoyaltyCardOffers() != null) {
            holder.binding.contentLayout.setVisibility(View.VISIBLE);

            // A loyalty offer with a null bonus rule throws here. Splitting on an escaped "+", a
            // literal plus rather than the regex quantifier, turns "3+1" into ["3","1"], giving
            // "<acumula> 3 <compras...> 1 <free>"; any other number of parts leaves subtitleText
            // unchanged.
            String offerText = products.get(position).getLoyaltyCardOffers().getBonusRule();
            String[] offerArray = offerText.split("\\+");

            if (offerArray.length == 2) {
                holder.binding.subtitleText.setText(context.getString(R.string.acumula)
                        + " " + offerArray[0] + " "
                        + context.getString(R.string.compras_de_este_mismo_producto_y_el)
                        + " " + offerArray[1]
                        + " " + context.getString(R.string.free));
            }

        } else {
            holder.binding.contentLayout.setVisibility(View.GONE);
        }

        // A null or empty discount label hides codeText.
        if (!TextUtils.isEmpty(products.get(position).getProductDiscountLabel())) {
            holder.binding.codeText.setText(products.get(position).getProductDiscountLabel());
            holder.binding.codeText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.codeText.setVisibility(View.GONE);
        }

        String productLabel = products.get(position).getProductPrice().getLabelCurrency();
        // A null or empty currency label falls back to TextViewBinder's default label.
        if (TextUtils.isEmpty(productLabel)) {
            TextViewBinder.bindLabel(context, holder.binding.titleText);
        } else {
            holder.binding.titleText.setText(productLabel);
        }

        holder.binding.executePendingBindings();


    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindProduct((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Every holder starts with the toggle shown and the action button hidden; binding does not
        // change either visibility.
        ReminderCardBinding pc = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_prescription_product, parent, false);
        pc.statusImage.setVisibility(View.VISIBLE);
        pc.actionButton.setVisibility(View.GONE);
        return new ViewHolder(pc);
    }

    @Override
    public void cartCount(int count, String products) {

    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private final ReminderCardBinding binding;

        private ViewHolder(ReminderCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
