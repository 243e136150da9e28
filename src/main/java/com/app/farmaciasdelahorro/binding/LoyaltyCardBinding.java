/*
 * Declares the views of a card row (a CardView, an icon, a Lottie animation and a message text) as
 * public final fields. The constructor sets them once from views a subclass supplies. The class
 * also has a protected ProductCategory item and an abstract setItem that concrete subclasses
 * implement.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.farmaciasdelahorro.model.ProductCategory;

public abstract class LoyaltyCardBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;

    public final CardView cardView;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView messageText;

    protected ProductCategory mItem;

    /**
     * Parameter order differs from field declaration order, so callers must pass cardView first
     * and animationView third.
     */
    protected LoyaltyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardView cardView, AppCompatImageView iconImage, LottieAnimationView animationView, AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.animationView = animationView;
        this.messageText = messageText;
    }

    public abstract void setItem(ProductCategory item);
}
