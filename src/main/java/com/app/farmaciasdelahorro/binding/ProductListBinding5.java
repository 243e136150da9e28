/*
 * Holds the views of a list layout: two constraint containers, a progress bar, two recycler views
 * and a CustomShimmerView. The protected constructor forwards the binding component, root and
 * local field count to ViewDataBinding and assigns each view once; which of these views is visible
 * at a time is left to callers.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

public abstract class ProductListBinding5 extends ViewDataBinding {
    public final ConstraintLayout pharmacyCategoryLayout;

    public final ConstraintLayout contentLayout;

    public final ProgressBar loadingIndicator;

    public final RecyclerView recyclerView;

    public final RecyclerView secondaryList;

    /**
     * Typed as CustomShimmerView rather than a plain view, so callers can use that type's methods
     * without casting.
     */
    public final CustomShimmerView emptyView;

    /**
     * recyclerView and secondaryList share a type, so their argument order decides which field gets
     * which list.
     */
    protected ProductListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout pharmacyCategoryLayout, ConstraintLayout contentLayout, ProgressBar loadingIndicator,
        RecyclerView recyclerView, RecyclerView secondaryList, CustomShimmerView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pharmacyCategoryLayout = pharmacyCategoryLayout;
        this.contentLayout = contentLayout;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
        this.secondaryList = secondaryList;
        this.emptyView = emptyView;
    }
}
