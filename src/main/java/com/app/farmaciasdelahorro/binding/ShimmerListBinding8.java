/*
 * Holds the views of a layout with two fields typed as other binding classes, a logo image, two
 * lists, a shimmer view and two divider views. The protected constructor gives the binding
 * component, root and local field count to ViewDataBinding and stores everything as final fields,
 * with no variables or binding logic of its own.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

public abstract class ShimmerListBinding8 extends ViewDataBinding {
    public final BottomCartViewBinding includedToolbar;

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView logoImage;

    public final CardGridBinding includedState;

    public final ConstraintLayout contentLayout;

    public final RecyclerView listView;

    public final RecyclerView gridView;

    public final View separator;

    public final CustomShimmerView shimmerView;

    public final View footerDivider;

    /**
     * listView and gridView share the RecyclerView type, and separator and footerDivider share
     * View, so argument order decides which field gets each.
     */
    protected ShimmerListBinding8(Object _bindingComponent, View _root, int _localFieldCount,
        BottomCartViewBinding includedToolbar, ConstraintLayout rootLayout,
        AppCompatImageView logoImage, CardGridBinding includedState, ConstraintLayout contentLayout,
        RecyclerView listView, RecyclerView gridView, View separator, CustomShimmerView shimmerView,
        View footerDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedToolbar = includedToolbar;
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.includedState = includedState;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.gridView = gridView;
        this.separator = separator;
        this.shimmerView = shimmerView;
        this.footerDivider = footerDivider;
    }
}
