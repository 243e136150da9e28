/*
 * Keeps three icon images, a ConstraintLayout and a Lottie animation view as public final fields.
 * A subclass sets them once through the protected constructor, which passes the component, root
 * view and local field count to ViewDataBinding before storing any field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieIconBinding2 extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView firstIcon;

    public final ConstraintLayout container;

    public final androidx.appcompat.widget.AppCompatImageView secondIcon;

    public final AppCompatImageView thirdIcon;

    public final LottieAnimationView view;

    protected LottieIconBinding2(Object bindingComponent,
                                 View view,
                                 int n,
                                 androidx.appcompat.widget.AppCompatImageView appCompatImageView,
                                 ConstraintLayout constraintLayout,
                                 AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3,
                                 LottieAnimationView lottieAnimationView) {
        super(bindingComponent, view, n);
        this.firstIcon = appCompatImageView;
        // container is the layout passed fourth (the progress container). getRoot() returns the view argument.
        this.container = constraintLayout;
        this.secondIcon = appCompatImageView2;
        this.thirdIcon = appCompatImageView3;
        // The this. prefix is required here. The constructor parameter named view shadows this
        // field, so a bare view inside the body means the root View argument, which is the value
        // handed to super.
        this.view = lottieAnimationView;
    }
}
