/*
 * Binds each subscription item into an item_subscription row and turns its add and remove buttons
 * into quantity change requests sent to the SubscriptionCartListener. onCreateViewHolder stores
 * the parent's Context in a shared field that every bind and click handler reads, so nothing here
 * works before the first view holder is made. onBindViewHolder fills the image, name, quantity,
 * prescription badge, prices, offer and subtitle, then wires click listeners that keep the bound
 * position. When isEditable is true the add and remove buttons are drawn gray and their clicks
 * return without any request. The adapter never changes the list or the quantities itself.
 */
package com.app.farmaciasdelahorro.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.ShippingOptionsBinding;
import com.app.farmaciasdelahorro.listener.product.SubscriptionCartListener;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.navigation.TextViewBinder;
import com.pelraro.uiutils.UiUtils;

import app.subscription.model.SubscriptionItem;
import app.dialog.ToastUtils;
import app.image.ImageLoader;
import app.text.StringUtils;

import java.util.List;

import mx.com.fahorro2.R;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {
    private final List<SubscriptionItem> items;
    /**
     * Set from the parent in onCreateViewHolder, not in the constructor, so it is null until the
     * first view holder is created.
     */
    private Context context;
    /**
     * Fixed for the adapter's life; true makes add and remove do nothing and grays their icons in
     * every row.
     */
    private final boolean isEditable;
    private final SubscriptionCartListener subscriptionCartListener;
    public SubscriptionAdapter(List<SubscriptionItem> items, boolean isEditable, SubscriptionCartListener subscriptionCartListener) {
        this.items = items;
        this.isEditable = isEditable;
        this.subscriptionCartListener = subscriptionCartListener;
    }
    /**
     * Asks the listener for the current quantity plus one. For example, quantity 2 with a max sale
     * quantity of 5 requests 3, while quantity 5 only shows the toast with the limit placed
     * between the two message parts. It is reached only through listeners bound on rows that have
     * a product.
     */
    private void handleAddClick(int position, View view) {
        if (isEditable) return;

        // the maximum sale quantity is already reached
        if (items.get(position).getProduct() != null && items.get(position).getQuantity() >= items.get(position).getProduct().getMaxSaleQty()) {
            ToastUtils.showToast(context, context.getResources().getString(R.string.max_item_error_message_one).concat(" ").concat(String.valueOf(items.get(position).getProduct().getMaxSaleQty())).concat(" ").concat(context.getResources().getString(R.string.max_item_error_message_two)));
            return;
        }
        subscriptionCartListener.onAddSubscriptionItemToCart(items.get(position).getProduct().getProductId(), items.get(position).getQuantity() + 1);
    }
    /**
     * Shows a DeleteBottomSheet through the activity's fragment callback, passing the cart label
     * under the key deleteBottomFragment; no delete listener is set on it here and the clicked
     * view is not used.
     */
    private void openCartFragment(View view) {
        DeleteBottomSheet deleteBottomSheet = new DeleteBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("deleteBottomFragment", context.getResources().getString(R.string.cart));
        deleteBottomSheet.setArguments(bundle);
        UiUtils.getActivityFragmentCallback().showFragment(deleteBottomSheet);
    }
    /**
     * Only quantities above one are lowered, so quantity 3 requests 2 and quantity 1 sends
     * nothing; this button never takes a row to zero.
     */
    private void handleRemoveClick(int position, View view) {
        if (isEditable) return;

        if (items.get(position).getQuantity() > 1) {
            subscriptionCartListener.onRemoveSubscriptionItemFromCart(items.get(position).getProduct().getProductId(), items.get(position).getQuantity() - 1);
        }
    }
    /**
     * The lambda keeps the position given at bind time, so a row must be rebound after items move
     * for its clicks to reach the right item.
     */
    private void bindAddClick(SubscriptionViewHolder holder, int position) {
            holder.binding.iconOneImage.setOnClickListener(view -> handleAddClick(position, view));
    }
    private void bindCartClick(SubscriptionViewHolder holder) {
        holder.binding.iconTwoImage.setOnClickListener(view -> openCartFragment(view));
    }
    private void bindRemoveClick(SubscriptionViewHolder holder, int position) {
        holder.binding.iconFiveImage.setOnClickListener(view -> handleRemoveClick(position, view));
    }
    /**
     * INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or not a
     * prescription is needed.
     */
    private void bindBadgeVisibility(SubscriptionViewHolder holder, int position) {
        if (items.get(position).getProduct().isRequiresPrescription()) {
            holder.binding.iconSixImage.setVisibility(View.VISIBLE);
        }
        else{
            holder.binding.iconSixImage.setVisibility(View.INVISIBLE);
        }
    }
    private void bindProductName(SubscriptionViewHolder holder, int position) {
        Product product = items.get(position).getProduct();
        if(product !=null){
            String productName = TextUtils.isEmpty(items.get(position).getProduct().getProductName()) ? "" : items.get(position).getProduct().getProductName();
            holder.binding.optionTwoText.setText(productName);
        }
        else {
            holder.binding.optionTwoText.setText("");
        }
    }
    /**
     * The main price view is made visible first because a recycled row may have hidden it. A price
     * shows with any old price struck through beside it, an old price alone becomes the main
     * price, and with neither both views are hidden.
     */
    private void bindPrices(SubscriptionViewHolder holder, int position) {
        holder.binding.optionFourText.setVisibility(View.VISIBLE);
        if (items.get(position).getProduct().getProductPrice().getPrice() != null) {
            holder.binding.optionFourText.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(items.get(position).getProduct().getProductPrice().getPrice()))));
            if(items.get(position).getProduct().getProductPrice().getOldPrice() !=null){
                holder.binding.optionFiveText.setVisibility(View.VISIBLE);
                holder.binding.optionFiveText.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(items.get(position).getProduct().getProductPrice().getOldPrice() + "")));
                holder.binding.optionFiveText.setPaintFlags(holder.binding.optionFiveText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else{ holder.binding.optionFiveText.setVisibility(View.GONE); }
        } else {
            if( items.get(position).getProduct().getProductPrice().getOldPrice() !=null){
                holder.binding.optionFourText.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(items.get(position).getProduct().getProductPrice().getOldPrice()))));
            }else {
                holder.binding.optionFourText.setVisibility(View.GONE);
            }
            holder.binding.optionFiveText.setVisibility(View.GONE);
        }
    }
    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {

        // Everything in this block needs a product. With none, the row shows the placeholder
        // image, no name, price, badge or offer, its own quantity, and its add and remove do nothing.
        if(items.get(position).getProduct()!=null) {
            // isEditable never changes, so these gray drawables are the same for every row of this
            // adapter and need no reset on rebind.
            if(isEditable) {
                holder.binding.iconOneImage.setBackground(androidx.core.content.ContextCompat.getDrawable(context,R.drawable.background_circle_border_white_unslected));
                holder.binding.iconFiveImage.setBackground(androidx.core.content.ContextCompat.getDrawable(context,R.drawable.background_circle_border_white_unslected));
                holder.binding.iconOneImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context,R.drawable.add_gray));
                holder.binding.iconFiveImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context,R.drawable.minus_gray));
            }
            ImageLoader.loadProductCard(context, items.get(position).getProduct(), holder.binding.iconFourImage, holder.binding.loadingAnimation);
            bindProductName(holder, position);
            holder.binding.titleText.setText(String.valueOf(items.get(position).getQuantity()));
            bindBadgeVisibility(holder, position);
            bindPrices(holder, position);
            if ((items.get(position).getProduct()!=null && items.get(position).getProduct().getLoyaltyCardOffers() != null && !TextUtils.isEmpty(items.get(position).getProduct().getLoyaltyCardOffers().getOfferText()))) {
                holder.binding.optionOneText.setText(items.get(position).getProduct().getLoyaltyCardOffers().getOfferText());
                holder.binding.bodyLayout.setVisibility(View.VISIBLE);
            }
            else{
                holder.binding.bodyLayout.setVisibility(View.GONE);
            }
            bindAddClick(holder, position);
            bindRemoveClick(holder, position);
            bindCartClick(holder);
        } else {
            ImageLoader.loadProductCard(context, null, holder.binding.iconFourImage, holder.binding.loadingAnimation);
            bindProductName(holder, position);
            holder.binding.titleText.setText(String.valueOf(items.get(position).getQuantity()));
            holder.binding.iconSixImage.setVisibility(View.INVISIBLE);
            holder.binding.optionFourText.setVisibility(View.GONE);
            holder.binding.optionFiveText.setVisibility(View.GONE);
            holder.binding.bodyLayout.setVisibility(View.GONE);
            holder.binding.iconOneImage.setOnClickListener(null);
            holder.binding.iconFiveImage.setOnClickListener(null);
        }
        // The last row drops its separator; every other row sets it visible again because a
        // recycled holder may carry the hidden state.
        if (position == items.size() - 1) { holder.binding.separatorView.setVisibility(View.GONE); }
        else { holder.binding.separatorView.setVisibility(View.VISIBLE); }
        // The product's price description becomes the subtitle; with no product or an empty
        // description, TextViewBinder.bindLabel fills the view instead.
        String productText = items.get(position).getProduct() != null ? items.get(position).getProduct().getProductPrice().getDescription() : null;
        if(TextUtils.isEmpty(productText)){ TextViewBinder.bindLabel(context, holder.binding.subtitleText); }
        else {  holder.binding.subtitleText.setText(productText); }
        // Applies pending data-binding changes now instead of at the next frame, so the row is
        // measured with its new content.
        holder.binding.executePendingBindings();
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShippingOptionsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_subscription, parent, false);
        // Reassigned on every holder creation; all the binding and click code in this adapter
        // reads this field.
        context = parent.getContext();
        return new SubscriptionViewHolder(binding);
    }
    @Override
    public int getItemCount() { return items != null ? items.size() : 0; }
    /**
     * Holds the row's binding so binds reach its views directly.
     */
    protected static class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        private final ShippingOptionsBinding binding;
        public SubscriptionViewHolder(ShippingOptionsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
