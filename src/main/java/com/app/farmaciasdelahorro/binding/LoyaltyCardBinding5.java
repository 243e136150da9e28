/*
 * Holds the views of a loyalty card layout as public final fields, alongside a protected Product
 * model. The layout has a card with an action button, four icons, four texts, a Lottie animation
 * and a divider. The constructor forwards the component, root and field count to ViewDataBinding
 * and stores each view reference unchanged. Concrete subclasses must implement setViewModel to
 * accept a Product.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.farmaciasdelahorro.model.Product;

public abstract class LoyaltyCardBinding5 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final Button actionButton;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    public final LottieAnimationView animationView;
    public final View dividerView;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textFour;

    /**
     * The constructor does not set this field, so it is null until a subclass assigns it.
     */
    protected Product model;

    /**
     * Each argument is stored in its matching field, so a subclass must pass the four icons and
     * four texts in this exact order for iconOne through textFour to refer to the intended views.
     */
    protected LoyaltyCardBinding5(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, CardView cardView, Button actionButton,
        AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
        AppCompatImageView iconFour, LottieAnimationView animationView, View dividerView,
        AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree,
        AppCompatTextView textFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.animationView = animationView;
        this.dividerView = dividerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    /**
     * Each concrete subclass implements this; nothing in this class connects the argument to the
     * model field.
     */
    public abstract void setViewModel(Product viewModel);
}
