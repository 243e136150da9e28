/*
 * Holds the views of a product layout: nine text views, seven AppCompatImageViews, four
 * ConstraintLayouts, a CardView, a LottieAnimationView and a RecyclerView. The constructor stores
 * each of its twenty-three view arguments in the public final field of the same name and forwards
 * the component, root and local field count to ViewDataBinding. No dirty flags, variables or
 * listeners live here, so any binding pass belongs to a subclass.
 */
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

public abstract class ProductDetailBinding4 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView productNameText;

    @NonNull
    public final CardView productCard;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final ConstraintLayout quantityLayout;

    @NonNull
    public final ConstraintLayout footerContainer;

    /**
     * Eight image views appear in this class, so a swapped argument compiles silently.
     */
    @NonNull
    public final AppCompatImageView productImage;

    @NonNull
    public final AppCompatTextView priceLabelText;

    @NonNull
    public final AppCompatImageView minusButton;

    @NonNull
    public final AppCompatImageView plusButton;

    /**
     * Unlike minusButton and plusButton, this field is a ConstraintLayout, so code written for an
     * image view does not fit it.
     */
    @NonNull
    public final ConstraintLayout addButton;

    @NonNull
    public final AppCompatImageView prescriptionBadge;

    @NonNull
    public final AppCompatImageView offerImage;

    /**
     * Declared as a LottieAnimationView, so animation calls are available on it, unlike on
     * productImage.
     */
    @NonNull
    public final LottieAnimationView productImageOverlay;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final RecyclerView offersRecycler;

    @NonNull
    public final AppCompatTextView finalPriceText;

    @NonNull
    public final AppCompatTextView oldPriceText;

    @NonNull
    public final AppCompatTextView discountText;

    @NonNull
    public final AppCompatTextView brandText;

    @NonNull
    public final AppCompatTextView quantityText;

    @NonNull
    public final AppCompatTextView unitText;

    /**
     * Despite the View suffix in its name, this field is a text view.
     */
    @NonNull
    public final AppCompatTextView inCartView;

    /**
     * This is an image view although its name reads like a label, and offerImage is a separate
     * image view.
     */
    @NonNull
    public final AppCompatImageView offerLabel;

    /**
     * Arguments follow field declaration order. Because many share a type, such as the nine text
     * views, a misplaced argument compiles and only shows up as the wrong view being updated.
     */
    protected ProductDetailBinding4(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppCompatTextView productNameText, final CardView productCard, final ConstraintLayout headerContainer, final ConstraintLayout quantityLayout, final ConstraintLayout footerContainer, final AppCompatImageView productImage, final AppCompatTextView priceLabelText, final AppCompatImageView minusButton, final AppCompatImageView plusButton, final ConstraintLayout addButton, final AppCompatImageView prescriptionBadge, final AppCompatImageView offerImage, final LottieAnimationView productImageOverlay, final AppCompatImageView closeButton, final RecyclerView offersRecycler, final AppCompatTextView finalPriceText, final AppCompatTextView oldPriceText, final AppCompatTextView discountText, final AppCompatTextView brandText, final AppCompatTextView quantityText, final AppCompatTextView unitText, final AppCompatTextView inCartView, final AppCompatImageView offerLabel) {
        // ViewDataBinding sizes its observer slots from the local field count passed here.
        super(_bindingComponent, _root, _localFieldCount);
        this.productNameText = productNameText;
        this.productCard = productCard;
        this.headerContainer = headerContainer;
        this.quantityLayout = quantityLayout;
        this.footerContainer = footerContainer;
        this.productImage = productImage;
        this.priceLabelText = priceLabelText;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.addButton = addButton;
        this.prescriptionBadge = prescriptionBadge;
        this.offerImage = offerImage;
        this.productImageOverlay = productImageOverlay;
        this.closeButton = closeButton;
        this.offersRecycler = offersRecycler;
        this.finalPriceText = finalPriceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.brandText = brandText;
        this.quantityText = quantityText;
        this.unitText = unitText;
        this.inCartView = inCartView;
        this.offerLabel = offerLabel;
    }
}
