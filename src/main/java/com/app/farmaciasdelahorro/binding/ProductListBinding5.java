package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

/**
 * Binding for a list screen with two RecyclerViews, a progress bar and a shimmer view. All are
 * final and set only by the constructor.
 */
public abstract class ProductListBinding5 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final ProgressBar loadingIndicator;

    public final RecyclerView listView;

    public final RecyclerView secondaryList;

    public final CustomShimmerView shimmerView;

    /**
     * listView and secondaryList share a type, so their argument order decides which field gets
     * which list.
     */
    protected ProductListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ConstraintLayout contentLayout, ProgressBar loadingIndicator,
        RecyclerView listView, RecyclerView secondaryList, CustomShimmerView shimmerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.loadingIndicator = loadingIndicator;
        this.listView = listView;
        this.secondaryList = secondaryList;
        this.shimmerView = shimmerView;
    }
}
