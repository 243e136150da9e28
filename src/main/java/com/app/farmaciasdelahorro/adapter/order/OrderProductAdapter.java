/*
 * Renders each item of an order detail as a card showing name, swatch image, prices, prescription
 * icon, an exclusive-ETA header, quantity, bonus rule, promo code and currency label.
 * onBindViewHolder fills these views in a fixed sequence through small helper binders. When
 * tracking is on, it also records a checkout analytics event each time a row is bound. Tapping a
 * card opens a product detail fragment on the hosting MainActivity, but only when the order lacks
 * a paying-for value paired with a module type, and never twice within 2 seconds. The context
 * field is replaced by the parent's context whenever a view holder is created.
 */
package com.app.farmaciasdelahorro.adapter.order;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.CardAnimationBinding;
import com.app.farmaciasdelahorro.model.OrderItem;
import com.app.farmaciasdelahorro.model.ProductImage;
import com.app.farmaciasdelahorro.model.order.ProviderInfo;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.ProductDetailFragment;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.analytics.AnalyticsTracker2;
import com.app.farmaciasdelahorro.navigation.TextViewBinder;

import app.checkout.order.OrderDetail;
import app.storage.Preferences;
import app.device.DeviceUtil;
import app.image.ImageLoader;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.Objects;

import mx.com.fahorro2.R;

public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.ViewHolder>{
    /**
     * Elapsed-realtime of the last accepted tap, shared by all rows, so a tap on any card blocks
     * taps on every card for the next 2 seconds; starting at 0 lets the first tap through.
     */
    private long lastClickTime = 0L;
    private final ArrayList<OrderItem> items;
    private final OrderDetail productInfo;
    /**
     * Not final because onCreateViewHolder overwrites it with the RecyclerView's context.
     */
    private Context context;
    /**
     * Gates trackAddToCart; when false, binding records no analytics.
     */
    private final boolean trackingEnabled;

    /**
     * items is the list returned by getItems, so productInfo must be non-null here.
     */
    public OrderProductAdapter(Context context, OrderDetail productInfo, boolean enableTracking) {
        // The list comes from the order itself; getItemCount treats a null list as zero rows.
        items = productInfo.getItems();
        this.productInfo = productInfo;
        this.context = context;
        trackingEnabled = enableTracking;

    }

    /**
     * Runs on every card tap: applies the debounce, then opens the detail screen for the item at
     * the position captured when the row was bound.
     */
    private void onItemClick(int position, View v) {

        if (SystemClock.elapsedRealtime() - lastClickTime < 2_000) {
            // Debounce: ignore taps within 2 seconds
            return;
        }

        // Set before the link check, so a tap that ends up opening nothing still starts a new
        // 2-second window.
        lastClickTime = SystemClock.elapsedRealtime();

        // True only when the order is present, its paying-for value is non-empty and its module
        // type is non-null; in that case the tap does nothing beyond the debounce.
        boolean linkPresent = productInfo != null &&
                !TextUtils.isEmpty(productInfo.getPayingFor()) &&
                productInfo.getModuleType() != null;

        if(!linkPresent) {

            Bundle bundle = new Bundle();
            bundle.putString(
                    "PRODUCT_ID",
                    items.get(position).getProductId()
            );
            // The event name travels with the product id so the opened screen receives both as
            // arguments.
            bundle.putString("ANALYTICT_EVENT_KEY", "view_item_from_order_details");

            ProductDetailFragment productDetailFragment = new ProductDetailFragment();
            // The next statement needs context to be a MainActivity: a null context fails in
            // requireNonNull and any other type fails the cast.
            productDetailFragment.setArguments(bundle);

            ((MainActivity) Objects.requireNonNull(context)).addFragmentToStack(
                    productDetailFragment,
                    context.getString(R.string.product_details_title),
                    true
            );

        }
    }

    /**
     * Catalog-extended items hide the card layout and show the header with locale-specific text
     * from preferences; other items hide both layouts. cardLayout is hidden in either branch.
     */
    private void bindExclusiveEta(ViewHolder holder, int position) {
        if(items.get(position).isCatalogExtended()) {
            String languageCode;
            languageCode = DeviceUtil.getLocaleCode();
            // The locale match ignores case, so "ES-us" picks the Spanish key; every other locale
            // picks the English one, and a missing preference gives empty text.
            String exclusiveText = languageCode.equalsIgnoreCase("es-US") ? Preferences.getString(context, "KEY_EXCLUSIVE_ETA_ES", "") : Preferences.getString(context, "KEY_EXCLUSIVE_ETA_EN", "");
            holder.binding.cardLayout.setVisibility(View.GONE);
            holder.binding.label5.setText(exclusiveText);
            holder.binding.headerLayout.setVisibility(View.VISIBLE);
        } else {

            holder.binding.cardLayout.setVisibility(View.GONE);
            holder.binding.headerLayout.setVisibility(View.GONE);

        }

    }

    private void bindPrescriptionIcon(ViewHolder holder, int position) {
        if(items.get(position).isRequiresPrescription()) {
            holder.binding.icon2.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not a
            // prescription is needed.
            holder.binding.icon2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * label8 holds the shown price and label9 the struck-through original. With discounted and
     * actual prices, both show; with only an actual price, label8 shows it and label9 hides; with
     * neither, both hide. Each branch sets the visibility of both labels, so a recycled holder
     * never keeps the previous row's state.
     */
    private void bindPrice(ViewHolder holder, int position) {

        if (items.get(position).getDiscountedPrice() != null) {
            holder.binding.label8.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(items.get(position).getDiscountedPrice()))));
            holder.binding.label8.setVisibility(View.VISIBLE);
            if (items.get(position).getActualPrice() != null) {
                holder.binding.label9.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(items.get(position).getActualPrice()))));
                // OR-ing the flag keeps the label's existing paint flags; it is never cleared, and
                // label9 is only visible in this branch.
                holder.binding.label9.setPaintFlags(holder.binding.label9.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.binding.label9.setVisibility(View.VISIBLE);
            } else {
                holder.binding.label9.setVisibility(View.GONE);
            }
        } else {
            if (items.get(position).getActualPrice() != null) {
                holder.binding.label8.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(items.get(position).getActualPrice()))));
                holder.binding.label8.setVisibility(View.VISIBLE);
            }
            else {
                holder.binding.label8.setVisibility(View.GONE);
            }
            holder.binding.label9.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onBindViewHolder, so an event is recorded each time the row is bound, including
     * rebinding after it scrolls back into view.
     */
    private void trackAddToCart(int position) {
        if(trackingEnabled) {

            // The discounted price wins when present; otherwise the actual price is used, and 0
            // when the item has neither.
            double finalPrice = items.get(position).getDiscountedPrice() != null ?
                    items.get(position).getDiscountedPrice() : items.get(position).getActualPrice() != null ?
                    items.get(position).getActualPrice() : 0;
            // Fixed labels surround the item name and the order's two identifiers.
            ProviderInfo providerInfo = new ProviderInfo(
                    "compra",
                    items.get(position).getName(),
                    productInfo.getMagentoOrderId(),
                    productInfo.getOrderId(),
                    "Compra"
            );
            // Quantity and the chosen price become the event's numeric values through these
            // setters; for a quantity of 2 with only an actual price of 50, they receive 2 and
            // 50.0.
            providerInfo.setElapsedTime(items.get(position).getQuantity());
            providerInfo.setRating(finalPrice);
            AnalyticsTracker2.recordCheckoutEvent(providerInfo);
        }
    }

    /**
     * The lambda captures the position at bind time; since every bind replaces the listener, the
     * index stays in step with the row.
     */
    private void bindClickListener(ViewHolder holder, int position) {
        holder.binding.getRoot().setOnClickListener(v -> onItemClick(position, v));
    }

    /**
     * Binds one row in order: name, swatch image, prices, prescription icon, ETA header, quantity,
     * bonus rule, tap handler, overlay, promo footer and currency label, then tracking, then
     * flushes pending bindings.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.label7.setText(items.get(position).getName());

        // A null file list skips image loading. Only entries typed "swatch_image", compared
        // without case, are loaded, each into the same icon3 with a placeholder and loader
        // animation.
        if(items.get(position).getProductFiles()!=null){
            for(ProductImage productImage:items.get(position).getProductFiles()){
                if(productImage.getTypes() != null && productImage.getTypes().equalsIgnoreCase("swatch_image")){
                    ImageLoader.loadWithLoader(context, productImage.getImageUrl(), holder.binding.icon3,
                            R.drawable.product_list_placeholder, holder.binding.animationView);
                }
            }
        }

        bindPrice(holder, position);
        bindPrescriptionIcon(holder, position);
        bindExclusiveEta(holder, position);

        // Quantity text is the localized qty word, a space and the number; a quantity of 3 gives
        // "<qty> 3".
        holder.binding.label3.setText(context.getResources().getString(R.string.qty).concat(" ").concat(String.valueOf(items.get(position).getQuantity())));

        // A null or empty bonus description hides extraLayout entirely.
        if (items.get(position) != null && !TextUtils.isEmpty(items.get(position).getBonusRuleDescription())) {
            holder.binding.label6.setText(items.get(position).getBonusRuleDescription());
            holder.binding.extraLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.extraLayout.setVisibility(View.GONE);
        }

        bindClickListener(holder, position);

        // Only the last row hides the overlay; with 4 items, positions 0–2 show it and position 3
        // does not.
        if (position == items.size() - 1) {
            holder.binding.overlay.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.overlay.setVisibility(View.VISIBLE);
        }

        // The promo footer appears only when a promo object exists and its code is non-empty; the
        // code is shown in bold through HTML after the localized promo label.
        if (items.get(position).getAppliedPromoCode() != null && !TextUtils.isEmpty(items.get(position).getAppliedPromoCode().getPromoCode())) {
            holder.binding.footerLayout.setVisibility(View.VISIBLE);
            AppUtils.setHtmlText(holder.binding.label1, context.getString(R.string.promo_code) + " <b>" + items.get(position).getAppliedPromoCode().getPromoCode() + "</b>");
            holder.binding.label2.setText(items.get(position).getAppliedPromoCode().getPromoCodeDescription());
        } else {
            holder.binding.footerLayout.setVisibility(View.GONE);
        }

        String labelCurrency = items.get(position).getLabelCurrency();
        // A null or empty currency label falls back to TextViewBinder's default label.
        if (TextUtils.isEmpty(labelCurrency)) {
            TextViewBinder.bindLabel(context, holder.binding.label4);
        } else {
            holder.binding.label4.setText(labelCurrency);
        }

        trackAddToCart(position);

        // Applies pending data-binding changes now instead of on the next frame, so the row is
        // measured with its final content.
        holder.binding.executePendingBindings();


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches item views itself.
        CardAnimationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order_product, parent, false);
        this.context = parent.getContext();
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Guards against an order whose item list is null.
        return items != null ? items.size() : 0;
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private final CardAnimationBinding binding;

        public ViewHolder(CardAnimationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
