/*
 * Holds public final references to fourteen members of a screen layout: three ConstraintLayouts,
 * an image, a Lottie animation view, a nested binding, a RecyclerView, a NestedScrollView, a
 * divider, a shimmer view and four text views. The protected constructor stores each argument
 * once; nothing here binds data or reacts to changes.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HomeScreenBinding2 extends ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout otherOptionsButton;
    public final androidx.constraintlayout.widget.ConstraintLayout searchLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.appcompat.widget.AppCompatImageView categoryImage;
    /**
     * imageProgressBar is a LottieAnimationView, so progress is shown by an animation rather than
     * a ProgressBar.
     */
    public final com.airbnb.lottie.LottieAnimationView imageProgressBar;
    /**
     * searchToolbar is a nested SearchInputBinding, not a plain view. Its views are reached through
     * it.
     */
    public final com.app.farmaciasdelahorro.binding.SearchInputBinding searchToolbar;
    public final androidx.recyclerview.widget.RecyclerView categoriesRecyclerView;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final View divider;
    public final com.app.farmaciasdelahorro.ui.utils.CustomShimmerView shimmerLayout;
    public final androidx.appcompat.widget.AppCompatTextView consultResultButton;
    public final androidx.appcompat.widget.AppCompatTextView categoryName;
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    public final androidx.appcompat.widget.AppCompatTextView categoryTitle;

    /**
     * Arguments are stored in the order given; the three ConstraintLayouts and four text views
     * share types, so a subclass that swaps two of them still compiles but fills the wrong fields.
     */
    protected HomeScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout otherOptionsButton
        , androidx.constraintlayout.widget.ConstraintLayout searchLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.appcompat.widget.AppCompatImageView categoryImage
        , com.airbnb.lottie.LottieAnimationView imageProgressBar
        , com.app.farmaciasdelahorro.binding.SearchInputBinding searchToolbar
        , androidx.recyclerview.widget.RecyclerView categoriesRecyclerView
        , androidx.core.widget.NestedScrollView scrollView
        , View divider
        , com.app.farmaciasdelahorro.ui.utils.CustomShimmerView shimmerLayout
        , androidx.appcompat.widget.AppCompatTextView consultResultButton
        , androidx.appcompat.widget.AppCompatTextView categoryName
        , androidx.appcompat.widget.AppCompatTextView priceText
        , androidx.appcompat.widget.AppCompatTextView categoryTitle
        ) {
        // Forwards the component, root and observable-field count to ViewDataBinding before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.otherOptionsButton = otherOptionsButton;
        this.searchLayout = searchLayout;
        this.contentLayout = contentLayout;
        this.categoryImage = categoryImage;
        this.imageProgressBar = imageProgressBar;
        this.searchToolbar = searchToolbar;
        this.categoriesRecyclerView = categoriesRecyclerView;
        this.scrollView = scrollView;
        this.divider = divider;
        this.shimmerLayout = shimmerLayout;
        this.consultResultButton = consultResultButton;
        this.categoryName = categoryName;
        this.priceText = priceText;
        this.categoryTitle = categoryTitle;
    }
}
