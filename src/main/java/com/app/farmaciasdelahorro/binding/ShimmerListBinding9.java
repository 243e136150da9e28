package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

/**
 * Holds the views of a list screen that shows a shimmer placeholder while loading. Subclasses
 * supply every view; this class only keeps the references.
 */
public abstract class ShimmerListBinding9 extends ViewDataBinding {

    /**
     * This is the binding of a nested layout; its own views are reached through it.
     */
    public final BottomCartViewBinding clBottomCartLayout;

    public final ConstraintLayout clMainLayout;

    public final RecyclerView rvCartItems;

    public final View vStockOutEmpty;

    public final CustomShimmerView vsLayout;

    public final AppCompatTextView txtSwipeToDelete;

    /**
     * Views are positional, so subclasses must pass them in exactly this order.
     */
    protected ShimmerListBinding9(Object _bindingComponent, View _root, int _localFieldCount,
                                  com.app.farmaciasdelahorro.binding.BottomCartViewBinding clBottomCartLayout,
                                  androidx.constraintlayout.widget.ConstraintLayout clMainLayout,
                                  androidx.recyclerview.widget.RecyclerView rvCartItems,
                                  android.view.View vStockOutEmpty,
                                  com.app.farmaciasdelahorro.ui.utils.CustomShimmerView vsLayout,
                                  androidx.appcompat.widget.AppCompatTextView txtSwipeToDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottomCartLayout = clBottomCartLayout;
        this.clMainLayout = clMainLayout;
        this.rvCartItems = rvCartItems;
        this.vStockOutEmpty = vStockOutEmpty;
        this.vsLayout = vsLayout;
        this.txtSwipeToDelete = txtSwipeToDelete;
    }

}
