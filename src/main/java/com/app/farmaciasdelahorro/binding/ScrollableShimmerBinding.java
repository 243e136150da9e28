/*
 * Holds a scrolling screen's views: a banner image, an item list, three texts, a divider and a
 * CustomShimmerView. A subclass supplies them to the protected constructor, which keeps each one
 * in a public final field. Nothing in this class loads data or toggles visibility.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

public abstract class ScrollableShimmerBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView ivHomeBanner;

    public final RecyclerView itemsList;

    /**
     * The banner list and the other views sit inside this scroll container, so nested scrolling in
     * itemsList interacts with it.
     */
    public final NestedScrollView scrollView;

    /**
     * The shimmer is stored like any other view. Whether it runs or hides is controlled from
     * outside this class.
     */
    public final CustomShimmerView shimmerView;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView txtHomeBodyTitle;

    public final AppCompatTextView txtMobileNumber;

    /**
     * This is a plain View, so without a cast only View methods such as setVisibility apply.
     */
    public final View divider;

    /**
     * Stores the nine views as given. The three AppCompatTextView parameters can be swapped at the
     * call site without a compile error.
     */
    protected ScrollableShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       androidx.constraintlayout.widget.ConstraintLayout contentLayout,
                                       androidx.appcompat.widget.AppCompatImageView ivHomeBanner,
                                       androidx.recyclerview.widget.RecyclerView itemsList,
                                       androidx.core.widget.NestedScrollView scrollView,
                                       com.app.farmaciasdelahorro.ui.utils.CustomShimmerView shimmerView,
                                       androidx.appcompat.widget.AppCompatTextView subtitleText,
                                       androidx.appcompat.widget.AppCompatTextView txtHomeBodyTitle,
                                       androidx.appcompat.widget.AppCompatTextView txtMobileNumber,
                                       android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.ivHomeBanner = ivHomeBanner;
        this.itemsList = itemsList;
        this.scrollView = scrollView;
        this.shimmerView = shimmerView;
        this.subtitleText = subtitleText;
        this.txtHomeBodyTitle = txtHomeBodyTitle;
        this.txtMobileNumber = txtMobileNumber;
        this.divider = divider;
    }

}
