/*
 * Holds public final references to twenty-six views of a screen layout so callers reach them
 * directly. The protected constructor stores each argument once, after handing the binding
 * component, root and observable-field count to ViewDataBinding; nothing here binds data, tracks
 * changes or schedules rebinds. Concrete subclasses decide which view goes into which parameter.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class MainScreenBinding extends ViewDataBinding {

    // views
    public final com.google.android.material.internal.BaselineLayout topBaseline;
    public final com.google.android.material.internal.BaselineLayout bottomBaseline;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout bannerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout cartLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout promoLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout sectionLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final androidx.appcompat.widget.AppCompatImageView logoView;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    /**
     * progressBar is the platform android.widget.ProgressBar, the only member type taken from the
     * android.widget package.
     */
    public final ProgressBar progressBar;
    /**
     * The four lists share the RecyclerView type; nothing here sets an adapter or layout manager
     * on any of them, so the caller supplies both.
     */
    public final androidx.recyclerview.widget.RecyclerView bannerList;
    public final androidx.recyclerview.widget.RecyclerView categoryList;
    public final androidx.recyclerview.widget.RecyclerView productList;
    public final androidx.recyclerview.widget.RecyclerView featureList;
    public final View divider;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final View spacer;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * backButton and buttonText are text views, not Button widgets, so they are styled and clicked
     * as AppCompatTextView.
     */
    public final androidx.appcompat.widget.AppCompatTextView backButton;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    public final androidx.appcompat.widget.AppCompatTextView oldPriceText;
    public final androidx.appcompat.widget.AppCompatTextView counterText;
    public final androidx.appcompat.widget.AppCompatTextView buttonText;
    public final androidx.appcompat.widget.AppCompatTextView noteText;

    /**
     * Argument order is the only link between a view and its field: six ConstraintLayouts, four
     * RecyclerViews, eight text views, two BaselineLayouts, two image views and two plain Views
     * each share a type, so a swap within a group compiles and misplaces views.
     */
    protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.internal.BaselineLayout topBaseline
        , com.google.android.material.internal.BaselineLayout bottomBaseline
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.constraintlayout.widget.ConstraintLayout bannerLayout
        , androidx.constraintlayout.widget.ConstraintLayout cartLayout
        , androidx.constraintlayout.widget.ConstraintLayout promoLayout
        , androidx.constraintlayout.widget.ConstraintLayout sectionLayout
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , androidx.appcompat.widget.AppCompatImageView logoView
        , androidx.appcompat.widget.AppCompatImageView iconView
        , ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView bannerList
        , androidx.recyclerview.widget.RecyclerView categoryList
        , androidx.recyclerview.widget.RecyclerView productList
        , androidx.recyclerview.widget.RecyclerView featureList
        , View divider
        , androidx.core.widget.NestedScrollView scrollView
        , View spacer
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView backButton
        , androidx.appcompat.widget.AppCompatTextView labelText
        , androidx.appcompat.widget.AppCompatTextView priceText
        , androidx.appcompat.widget.AppCompatTextView oldPriceText
        , androidx.appcompat.widget.AppCompatTextView counterText
        , androidx.appcompat.widget.AppCompatTextView buttonText
        , androidx.appcompat.widget.AppCompatTextView noteText
        ) {
        // Runs before any field assignment; the fields are final, so this constructor is the only
        // place they are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.topBaseline = topBaseline;
        this.bottomBaseline = bottomBaseline;
        this.headerLayout = headerLayout;
        this.bannerLayout = bannerLayout;
        this.cartLayout = cartLayout;
        this.promoLayout = promoLayout;
        this.sectionLayout = sectionLayout;
        this.footerLayout = footerLayout;
        this.logoView = logoView;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.bannerList = bannerList;
        this.categoryList = categoryList;
        this.productList = productList;
        this.featureList = featureList;
        this.divider = divider;
        this.scrollView = scrollView;
        this.spacer = spacer;
        this.titleText = titleText;
        this.backButton = backButton;
        this.labelText = labelText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.counterText = counterText;
        this.buttonText = buttonText;
        this.noteText = noteText;
    }
}
