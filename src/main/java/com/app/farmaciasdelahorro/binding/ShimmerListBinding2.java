/*
 * Holds typed references to a list screen: a root layout, a nested search header binding, a
 * RecyclerView, two dividers and a shimmer view. The class is abstract and has no binding logic.
 * It takes them through its protected constructor and keeps each in a public final field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerListBinding2 extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.app.farmaciasdelahorro.ui.utils.CustomShimmerView shimmerView;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final android.view.View topDivider;
    /**
     * This field holds a nested binding, not a view; the header's own views are reached through
     * it.
     */
    public final SearchInputBinding headerBinding;
    public final android.view.View bottomDivider;
    protected ShimmerListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , SearchInputBinding headerBinding
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.view.View topDivider
        , android.view.View bottomDivider
        , com.app.farmaciasdelahorro.ui.utils.CustomShimmerView shimmerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.shimmerView = shimmerView;
        this.itemList = itemList;
        this.topDivider = topDivider;
        this.headerBinding = headerBinding;
        this.bottomDivider = bottomDivider;
    }
}
