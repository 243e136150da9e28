/*
 * Holds public final references to twelve views, including two Material BaselineLayouts, a
 * RecyclerView and a LottieAnimationView, each set once by the protected constructor after
 * ViewDataBinding is initialized.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressListBinding extends ViewDataBinding {

    // views
    public final com.google.android.material.internal.BaselineLayout titleLayout;
    public final com.google.android.material.internal.BaselineLayout subtitleLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    /**
     * animationView is a LottieAnimationView; starting or stopping it is left to the caller.
     */
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final View divider;

    /**
     * Arguments are stored in the order given; the two BaselineLayouts, two ConstraintLayouts, two
     * icons and three text views each share a type, so a swap within a pair or trio compiles but
     * fills the wrong fields.
     */
    protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.internal.BaselineLayout titleLayout
        , com.google.android.material.internal.BaselineLayout subtitleLayout
        , androidx.constraintlayout.widget.ConstraintLayout containerLayout
        , androidx.appcompat.widget.AppCompatImageView leftIcon
        , androidx.appcompat.widget.AppCompatImageView rightIcon
        , com.airbnb.lottie.LottieAnimationView animationView
        , androidx.recyclerview.widget.RecyclerView itemList
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView priceText
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , View divider
        ) {
        // Runs first, before any final field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.subtitleLayout = subtitleLayout;
        this.containerLayout = containerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.animationView = animationView;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
    }
}
