/*
 * Holds the views of an animated card layout as public final fields so callers can reach them
 * without lookups: a root layout, a card, a Lottie animation, an icon and a title. The constructor
 * forwards the component, root and local field count to ViewDataBinding and then stores each view
 * reference exactly as received.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedCardBinding2 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final LottieAnimationView animationView;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;

    protected AnimatedCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, CardView cardView, LottieAnimationView animationView,
        AppCompatImageView iconImage, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.animationView = animationView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
