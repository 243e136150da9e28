package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Abstract base holding view references for a product detail layout with a card, several
 * containers, a list and price texts.
 */
public abstract class ProductDetailBinding4 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CardView detailCard;

    /**
     * Four ConstraintLayout fields share a type; a subclass matches them to slots only by argument
     * position.
     */
    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final ConstraintLayout bodyContainer;

    @NonNull
    public final ConstraintLayout footerContainer;

    /**
     * Seven image views appear in this class, so a swapped argument compiles silently.
     */
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final AppCompatImageView rightImage;

    @NonNull
    public final ConstraintLayout actionContainer;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final RecyclerView itemRecycler;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView oldPriceText;

    @NonNull
    public final AppCompatTextView discountText;

    @NonNull
    public final AppCompatTextView brandText;

    @NonNull
    public final AppCompatTextView stockText;

    @NonNull
    public final AppCompatTextView unitText;

    @NonNull
    public final AppCompatTextView sellerText;

    /**
     * Each argument is stored in the field of the same name, in order. A subclass passing slots
     * out of this order binds views to the wrong fields with no error.
     */
    protected ProductDetailBinding4(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppCompatTextView titleText, final CardView detailCard, final ConstraintLayout headerContainer, final ConstraintLayout bodyContainer, final ConstraintLayout footerContainer, final AppCompatImageView iconView, final AppCompatTextView labelText, final AppCompatImageView leftImage, final AppCompatImageView rightImage, final ConstraintLayout actionContainer, final AppCompatImageView badgeImage, final AppCompatImageView arrowImage, final LottieAnimationView loadingAnimation, final AppCompatImageView closeImage, final RecyclerView itemRecycler, final AppCompatTextView priceText, final AppCompatTextView oldPriceText, final AppCompatTextView discountText, final AppCompatTextView brandText, final AppCompatTextView stockText, final AppCompatTextView unitText, final AppCompatTextView sellerText) {
        // _localFieldCount is forwarded to ViewDataBinding, which sizes its tracking of observed
        // local fields with it.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.detailCard = detailCard;
        this.headerContainer = headerContainer;
        this.bodyContainer = bodyContainer;
        this.footerContainer = footerContainer;
        this.iconView = iconView;
        this.labelText = labelText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.actionContainer = actionContainer;
        this.badgeImage = badgeImage;
        this.arrowImage = arrowImage;
        this.loadingAnimation = loadingAnimation;
        this.closeImage = closeImage;
        this.itemRecycler = itemRecycler;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.brandText = brandText;
        this.stockText = stockText;
        this.unitText = unitText;
        this.sellerText = sellerText;
    }
}
