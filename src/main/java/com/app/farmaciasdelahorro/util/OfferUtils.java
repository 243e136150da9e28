/*
 * Binds product promotions into card views. getAvailableEvents and getNonEventOffers split a
 * product's offers into enabled event tags and enabled non-event offers. bindOfferImages puts
 * event tags into up to two images, and bindOffers fills up to three icon-and-text rows through
 * bindOffer, showing a "more" link when there are more than three. setHotSaleTag separately shows
 * a tag when CatalogUtils' preferred promotion is a hot sale.
 */
package com.app.farmaciasdelahorro.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.model.OfferTag;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.PromotionItem;

import androidx.appcompat.content.res.AppCompatResources;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mx.com.fahorro2.R;

public class OfferUtils {

    /**
     * Sorts the caller's list in place by PromotionItem's natural order and keeps enabled EVENT
     * items whose visible flag exists and is enabled. It then sorts those by type position.
     * Collections.sort is stable, so items with equal positions keep their natural order.
     */
    public static List<PromotionItem> getAvailableEvents(List<PromotionItem> offers) {
        List<PromotionItem> events = new ArrayList<>();
        if (offers != null && !offers.isEmpty()) {
            Collections.sort(offers);
            for (PromotionItem offer : offers) {
                if (offer.getType().equalsIgnoreCase("EVENT")
                        && offer.isEnabled()
                        && offer.getVisible() != null
                        && offer.getVisible().isEnabled()) {
                    events.add(offer);
                }
            }
        }
        // Both branches sort by getTypePosition in ascending order; below API 24 the lambda
        // replaces Comparator.comparingInt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(events, Comparator.comparingInt(PromotionItem::getTypePosition));
        } else {
            Collections.sort(events, (offer1, offer2) -> Integer.compare(offer1.getTypePosition(), offer2.getTypePosition()));
        }
        return events;
    }

    /**
     * Also sorts the caller's list in place, then keeps enabled items whose type is not EVENT, in
     * natural order. A null or empty input gives an empty list.
     */
    public static List<PromotionItem> getNonEventOffers(List<PromotionItem> offers) {
        List<PromotionItem> available = new ArrayList<>();
        if (offers != null && !offers.isEmpty()) {
            Collections.sort(offers);
            for (PromotionItem offer : offers) {
                if (!offer.getType().equalsIgnoreCase("EVENT") && offer.isEnabled()) {
                    available.add(offer);
                }
            }
        }
        return available;
    }

    /**
     * The hot sale tag: shown while the product's active promotion is a hot sale, with the hot
     * sale campaign's tag image (AppState.cartState) when it has one; hidden otherwise.
     */
    public static void setHotSaleTag(Context context, Product product, TextView tagView, AppCompatImageView tagImage) {
        OfferTag offerTag = product != null ? CatalogUtils.pickPreferredEntry(product.getPromotion()) : null;
        // A null product counts as no hot sale, so both views are hidden.
        boolean hotSale = offerTag != null && offerTag.isHotSale();
        // Visibility depends on the text view's current text, so text set after this call does not
        // change whether the view is shown.
        tagView.setVisibility(hotSale && !TextUtils.isEmpty(tagView.getText()) ? View.VISIBLE : View.GONE);
        if (hotSale && AppState.cartState != null && !TextUtils.isEmpty(AppState.cartState.getTagUrl())) {
            tagImage.setVisibility(View.VISIBLE);
            ImageLoader.loadWithLoader(context, AppState.cartState.getTagUrl(), tagImage,
                    R.drawable.background_rounded_solid_white, null);
        } else {
            tagImage.setVisibility(View.GONE);
        }
    }

    /**
     * Shows at most two event images. Slots with an event are made visible; the others are hidden.
     */
    public static void bindOfferImages(Context context, Product product,
                                       AppCompatImageView imgOfferOne, AppCompatImageView imgOfferTwo) {
        // Unlike setHotSaleTag, this method needs a non-null product. With one event only the
        // first image is shown, and events after the second are never shown.
        List<PromotionItem> events = getAvailableEvents(product.getOffers());
        if (!events.isEmpty()) {
            imgOfferOne.setVisibility(View.VISIBLE);
            ImageLoader.loadWithLoader(context,
                    events.get(0).getTagUrl(),
                    imgOfferOne,
                    R.drawable.background_rounded_solid_white,
                    null);
            if (events.size() >= 2) {
                imgOfferTwo.setVisibility(View.VISIBLE);
                ImageLoader.loadWithLoader(context,
                        events.get(1).getTagUrl(),
                        imgOfferTwo,
                        R.drawable.background_rounded_solid_white,
                        null);
            } else {
                imgOfferTwo.setVisibility(View.GONE);
            }
        } else {
            imgOfferOne.setVisibility(View.GONE);
            imgOfferTwo.setVisibility(View.GONE);
        }
    }

    public static void bindOffer(Context context, PromotionItem offer, AppCompatImageView imgOffer,
                                 AppCompatTextView txtOffer, String layout) {
        // Both views are made visible first, and hideIfEmpty hides them again when the chosen
        // message is empty. This way a row hidden earlier reappears when the offer has a message.
        imgOffer.setVisibility(View.VISIBLE);
        txtOffer.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(offer.getIcon())) {
            ImageLoader.loadWithLoader(context,
                    offer.getIcon(),
                    imgOffer,
                    R.drawable.background_rounded_solid_white,
                    null);
        } else {
            // Without an icon URL, the built-in icon is chosen by type: LOYALTY gets the loyalty
            // drawable and any other type gets the promotion one. The icon is tinted when a
            // background colour is given.
            Drawable icon;
            if (offer.getType().equalsIgnoreCase("LOYALTY")) {
                icon = AppCompatResources.getDrawable(context, R.drawable.offer_loyalty);
            } else {
                icon = AppCompatResources.getDrawable(context, R.drawable.offer_promotion);
            }
            imgOffer.setImageDrawable(icon);
            if (offer.getColour() != null
                    && !TextUtils.isEmpty(offer.getColour().getBackgroundColour())
                    && icon != null) {
                Drawable wrappedDrawable = DrawableCompat.wrap(icon);
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor(offer.getColour().getBackgroundColour()));
            }
        }
        // DETAILS uses the full message, LIST uses the list message, and any other layout value
        // uses the short message. layout must not be null.
        if (layout.equalsIgnoreCase("DETAILS")) {
            txtOffer.setText(offer.getFullMessage());
            hideIfEmpty(offer.getFullMessage(), imgOffer, txtOffer);
        } else if (layout.equalsIgnoreCase("LIST")) {
            txtOffer.setText(offer.getListMessage());
            hideIfEmpty(offer.getListMessage(), imgOffer, txtOffer);
        } else {
            txtOffer.setText(offer.getShortMessage());
            hideIfEmpty(offer.getShortMessage(), imgOffer, txtOffer);
        }
        if (offer.getColour() != null && !TextUtils.isEmpty(offer.getColour().getTextColour())) {
            txtOffer.setTextColor(Color.parseColor(offer.getColour().getTextColour()));
        }
    }

    public static void bindOffers(Context context,
                                  Product product,
                                  int position,
                                  View uiContainer,
                                  ProductCardListener callback,
                                  String style) {
        // One offer fills row one, two offers fill rows one and two, and exactly three fill all
        // three rows. More than three fill rows one and two, hide row three and show the more link
        // with the rest counted, so five offers give a count of 3.
        List<PromotionItem> offers = getNonEventOffers(product.getOffers());
        if (!offers.isEmpty()) {
            // The more link starts hidden and is shown only in the more-than-three branch.
            uiContainer.findViewById(R.id.txt_more_offers).setVisibility(View.GONE);
            bindOffer(context, offers.get(0),
                    (AppCompatImageView) uiContainer.findViewById(R.id.img_offer_one),
                    (AppCompatTextView) uiContainer.findViewById(R.id.txt_offer_one),
                    style);
            if (offers.size() >= 2) {
                bindOffer(context, offers.get(1),
                        (AppCompatImageView) uiContainer.findViewById(R.id.img_offer_two),
                        (AppCompatTextView) uiContainer.findViewById(R.id.txt_offer_two),
                        style);
            } else {
                // hideIfEmpty with "" always hides the row, so here it works as a plain hide.
                hideIfEmpty("",
                        (AppCompatImageView) uiContainer.findViewById(R.id.img_offer_two),
                        (AppCompatTextView) uiContainer.findViewById(R.id.txt_offer_two));
                hideIfEmpty("",
                        (AppCompatImageView) uiContainer.findViewById(R.id.img_offer_three),
                        (AppCompatTextView) uiContainer.findViewById(R.id.txt_offer_three));
            }
            if (offers.size() == 3) {
                bindOffer(context, offers.get(2),
                        (AppCompatImageView) uiContainer.findViewById(R.id.img_offer_three),
                        (AppCompatTextView) uiContainer.findViewById(R.id.txt_offer_three),
                        style);
                uiContainer.findViewById(R.id.txt_more_offers).setVisibility(View.GONE);
            } else if (offers.size() > 3) {
                hideIfEmpty("",
                        (AppCompatImageView) uiContainer.findViewById(R.id.img_offer_three),
                        (AppCompatTextView) uiContainer.findViewById(R.id.txt_offer_three));
                TextView txtMoreOffers = uiContainer.findViewById(R.id.txt_more_offers);
                txtMoreOffers.setText(context.getString(R.string.more_promotions, offers.size() - 2));
                // The listener captures this product and position, so the callback receives the
                // card that was bound.
                txtMoreOffers.setOnClickListener(v -> callback.onMoreOffersClick(product, position));
                txtMoreOffers.setVisibility(View.VISIBLE);
            } else {
                hideIfEmpty("",
                        (AppCompatImageView) uiContainer.findViewById(R.id.img_offer_three),
                        (AppCompatTextView) uiContainer.findViewById(R.id.txt_offer_three));
            }
            uiContainer.setVisibility(View.VISIBLE);
        } else {
            // With no non-event offers the whole container is hidden, and the inner rows are left
            // as they were.
            uiContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Hides both views only for null or empty text; it never makes them visible.
     */
    private static void hideIfEmpty(String data, AppCompatImageView imgOffer, AppCompatTextView txtOffer) {
        if (TextUtils.isEmpty(data)) {
            imgOffer.setVisibility(View.GONE);
            txtOffer.setVisibility(View.GONE);
        }
    }

}
