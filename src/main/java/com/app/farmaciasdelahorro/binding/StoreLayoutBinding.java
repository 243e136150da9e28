/*
 * Abstract holder for a layout of sixteen views: a ConstraintLayout, an image view, two
 * LottieAnimationViews and twelve text views. The constructor stores each view in the public final
 * field of the same name and forwards the binding component, root and local field count to
 * ViewDataBinding. No dirty flags or variables live here.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class StoreLayoutBinding extends ViewDataBinding {

    /**
     * This is the only container reference here, and the root itself is not stored by this class.
     */
    @NonNull
    public final ConstraintLayout filterContainer;

    @NonNull
    public final AppCompatImageView toggleImage;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final LottieAnimationView secondAnimation;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView oldPriceText;

    @NonNull
    public final AppCompatTextView discountText;

    @NonNull
    public final AppCompatTextView stockText;

    @NonNull
    public final AppCompatTextView brandText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView unitText;

    @NonNull
    public final AppCompatTextView sellerText;

    @NonNull
    public final AppCompatTextView shippingText;

    @NonNull
    public final AppCompatTextView expiryText;

    /**
     * Parameters follow field order. With twelve text views and two animation views side by side,
     * a swapped pair still compiles and binds the wrong view, so callers must match positions
     * exactly.
     */
    protected StoreLayoutBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ConstraintLayout filterContainer, final AppCompatImageView toggleImage, final LottieAnimationView loadingAnimation, final LottieAnimationView secondAnimation, final AppCompatTextView labelText, final AppCompatTextView descriptionText, final AppCompatTextView priceText, final AppCompatTextView oldPriceText, final AppCompatTextView discountText, final AppCompatTextView stockText, final AppCompatTextView brandText, final AppCompatTextView nameText, final AppCompatTextView unitText, final AppCompatTextView sellerText, final AppCompatTextView shippingText, final AppCompatTextView expiryText) {
        // ViewDataBinding sizes its array of observable-field listeners from the local field
        // count.
        super(_bindingComponent, _root, _localFieldCount);
        this.filterContainer = filterContainer;
        this.toggleImage = toggleImage;
        this.loadingAnimation = loadingAnimation;
        this.secondAnimation = secondAnimation;
        this.labelText = labelText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.stockText = stockText;
        this.brandText = brandText;
        this.nameText = nameText;
        this.unitText = unitText;
        this.sellerText = sellerText;
        this.shippingText = shippingText;
        this.expiryText = expiryText;
    }
}
