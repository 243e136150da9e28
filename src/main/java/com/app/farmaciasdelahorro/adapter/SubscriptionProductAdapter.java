/*
 * Shows subscription items as read-only rows in item_subscription_product, with product name,
 * swatch image, prices, prescription badge, quantity, loyalty offer and subtitle, and no click
 * listeners. Prices are formatted with LocationUtils.DECIMAL_FORMAT and passed through
 * StringUtils.commaToDot before the dollar symbol is prefixed. The Context given to the
 * constructor is replaced by the parent's Context once onCreateViewHolder runs, and every string
 * lookup and image load uses whichever is current.
 */
package com.app.farmaciasdelahorro.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.LottieStatusBinding;
import com.app.farmaciasdelahorro.model.ProductImage;
import com.app.farmaciasdelahorro.navigation.TextViewBinder;
import com.app.farmaciasdelahorro.util.LocationUtils;

import app.subscription.model.SubscriptionItem;
import app.image.ImageLoader;
import app.text.StringUtils;

import java.util.List;

import mx.com.fahorro2.R;

public class SubscriptionProductAdapter extends RecyclerView.Adapter<SubscriptionProductAdapter.SubscriptionProductViewHolder> {
    private final List<SubscriptionItem> products;
    /**
     * Starts as the constructor's Context and is reassigned in onCreateViewHolder.
     */
    private Context context;

    public SubscriptionProductAdapter(Context context, List<SubscriptionItem> products) {
        this.products = products;
        this.context = context;

    }
    /**
     * INVISIBLE keeps the badge's space when no prescription is needed.
     */
    private void updateBadgeVisibility( SubscriptionProductViewHolder holder, SubscriptionItem item) {
        if (item.getProduct().isRequiresPrescription()) {
            holder.binding.iconTwo.setVisibility(View.VISIBLE);
        } else {
            holder.binding.iconTwo.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Each product file whose type matches swatch_image, ignoring case, starts a load into the
     * same image view with the list placeholder and loading animation. A null file list loads
     * nothing here.
     */
    private void loadSwatchImages( SubscriptionProductViewHolder holder, SubscriptionItem item) {
        if(item.getProduct().getProductFiles() != null){
            // only the swatch image of the product files is shown in the list
            for (ProductImage productImage:item.getProduct().getProductFiles()) {
                if (productImage.getTypes().equalsIgnoreCase("swatch_image")) {
                    ImageLoader.loadWithLoader(context, productImage.getImageUrl(), holder.binding.iconThree, R.drawable.product_list_placeholder, holder.binding.animationView);
                }
            }
        }
    }
    private void bindPrices( SubscriptionProductViewHolder holder, SubscriptionItem item) {
        // With a price, it is shown with the old price struck through beside it. With only an old
        // price, that shows as the main price, also formatted with LocationUtils.DECIMAL_FORMAT.
        // With neither, the price view is hidden.
        if (item.getProduct().getProductPrice().getPrice() != null) {
            holder.binding.textFive.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.commaToDot(LocationUtils.DECIMAL_FORMAT.format(item.getProduct().getProductPrice().getPrice()))));
            holder.binding.textFive.setVisibility(View.VISIBLE);
            if(item.getProduct().getProductPrice().getOldPrice() !=null){
                holder.binding.textSix.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.commaToDot(LocationUtils.DECIMAL_FORMAT.format(item.getProduct().getProductPrice().getOldPrice()))));
                holder.binding.textSix.setVisibility(View.VISIBLE);
                // The strike-through flag is added to the view's current paint flags, so other
                // flags it already has are kept.
                holder.binding.textSix.setPaintFlags(holder.binding.textSix.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else{ holder.binding.textSix.setVisibility(View.GONE); }
        } else {
            if(item.getProduct().getProductPrice().getOldPrice() !=null){
                holder.binding.textFive.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.commaToDot(LocationUtils.DECIMAL_FORMAT.format(item.getProduct().getProductPrice().getOldPrice()))));
                holder.binding.textFive.setVisibility(View.VISIBLE);
            }else{ holder.binding.textFive.setVisibility(View.GONE); }
            // The struck-through view is hidden in both no-price cases, so a recycled row never
            // shows an old price from its previous item.
            holder.binding.textSix.setVisibility(View.GONE);
        }
    }
    @Override
    public void onBindViewHolder(SubscriptionProductViewHolder holder, int position) {
        SubscriptionItem item = products.get(position);
        // With no product, name, image, prices and badge are cleared.
        // Quantity, offer and description below are still set.
        if(item.getProduct()!=null) {
            holder.binding.textFour.setText(item.getProduct().getProductName());
            loadSwatchImages(holder, item);
            bindPrices(holder, item);
            updateBadgeVisibility(holder, item);
        } else {
            holder.binding.textFour.setText("");
            holder.binding.iconThree.setImageResource(R.drawable.product_list_placeholder);
            holder.binding.textFive.setVisibility(View.GONE);
            holder.binding.textSix.setVisibility(View.GONE);
            holder.binding.iconTwo.setVisibility(View.INVISIBLE);
        }
        // The quantity text is the qty label, a space and the count; for example, quantity 2 gives
        // the label followed by " 2".
        holder.binding.textOne.setText(context.getResources().getString(R.string.qty).concat(" ").concat(String.valueOf(item.getQuantity())));
        // The offer container shows only when the product has loyalty offers with non-empty offer
        // text.
        if ((item.getProduct()!=null && item.getProduct().getLoyaltyCardOffers() != null && !TextUtils.isEmpty(item.getProduct().getLoyaltyCardOffers().getOfferText()))) {
            holder.binding.textThree.setText(item.getProduct().getLoyaltyCardOffers().getOfferText());
            holder.binding.container.setVisibility(View.VISIBLE);
        }
        else{
            holder.binding.container.setVisibility(View.GONE);
        }
        // The last row hides the background view as INVISIBLE, keeping its space; other rows show
        // it again because holders are recycled.
        if (position == products.size() - 1) { holder.binding.background.setVisibility(View.INVISIBLE); } else { holder.binding.background.setVisibility(View.VISIBLE); }
        // The price description becomes the subtitle; a missing product or an empty description
        // falls back to TextViewBinder.bindLabel.
        String productText = item.getProduct() != null ? item.getProduct().getProductPrice().getDescription() : null;
        if(TextUtils.isEmpty(productText)){ TextViewBinder.bindLabel(context, holder.binding.textTwo); }
        else { holder.binding.textTwo.setText(productText); }
        holder.binding.executePendingBindings();
    }
    @Override
    public SubscriptionProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LottieStatusBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_subscription_product, parent, false);
        context = parent.getContext();
        return new SubscriptionProductViewHolder(binding);
    }
    @Override
    public int getItemCount() { return products.size(); }
    protected static class SubscriptionProductViewHolder extends RecyclerView.ViewHolder {
        private final LottieStatusBinding binding;
        public SubscriptionProductViewHolder(LottieStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
