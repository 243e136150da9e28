/*
 * Holds a list screen's views: a nested BottomCartViewBinding, a container, a RecyclerView, an
 * empty-state View, a CustomShimmerView and a message text. These are stored once by the protected
 * constructor for callers to read.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

public abstract class ShimmerListBinding9 extends ViewDataBinding {

    /**
     * This is a nested binding, not a View, so the included layout's views are reached through
     * BottomCartViewBinding's fields.
     */
    public final BottomCartViewBinding toolbarBinding;

    public final ConstraintLayout container;

    public final RecyclerView itemsList;

    public final View vStockOutEmpty;

    public final CustomShimmerView shimmerView;

    public final AppCompatTextView messageText;

    /**
     * Stores the six references as given. The first three arguments only pass through to
     * ViewDataBinding.
     */
    protected ShimmerListBinding9(Object _bindingComponent, View _root, int _localFieldCount,
                                  com.app.farmaciasdelahorro.binding.BottomCartViewBinding toolbarBinding,
                                  androidx.constraintlayout.widget.ConstraintLayout container,
                                  androidx.recyclerview.widget.RecyclerView itemsList,
                                  android.view.View vStockOutEmpty,
                                  com.app.farmaciasdelahorro.ui.utils.CustomShimmerView shimmerView,
                                  androidx.appcompat.widget.AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.container = container;
        this.itemsList = itemsList;
        this.vStockOutEmpty = vStockOutEmpty;
        this.shimmerView = shimmerView;
        this.messageText = messageText;
    }

}
