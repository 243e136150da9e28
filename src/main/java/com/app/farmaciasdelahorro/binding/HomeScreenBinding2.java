package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the home screen layout. It stores the views and binds nothing itself.
 */
public abstract class HomeScreenBinding2 extends ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    /**
     * itemsHolder is a nested SearchInputBinding, not a plain view. Its views are reached through
     * it.
     */
    public final com.app.farmaciasdelahorro.binding.SearchInputBinding itemsHolder;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final View divider;
    public final com.app.farmaciasdelahorro.ui.utils.CustomShimmerView shimmerView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    public final androidx.appcompat.widget.AppCompatTextView buttonText;

    /**
     * Parameters are positional. Three ConstraintLayouts and four text views share types, so a
     * caller that reorders them still compiles.
     */
    protected HomeScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.appcompat.widget.AppCompatImageView imageView
        , com.airbnb.lottie.LottieAnimationView animationView
        , com.app.farmaciasdelahorro.binding.SearchInputBinding itemsHolder
        , androidx.recyclerview.widget.RecyclerView itemList
        , androidx.core.widget.NestedScrollView scrollView
        , View divider
        , com.app.farmaciasdelahorro.ui.utils.CustomShimmerView shimmerView
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView priceText
        , androidx.appcompat.widget.AppCompatTextView buttonText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.animationView = animationView;
        this.itemsHolder = itemsHolder;
        this.itemList = itemList;
        this.scrollView = scrollView;
        this.divider = divider;
        this.shimmerView = shimmerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.buttonText = buttonText;
    }
}
