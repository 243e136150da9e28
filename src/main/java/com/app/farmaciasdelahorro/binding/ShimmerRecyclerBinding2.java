/*
 * Holds three references as public final fields, each stored once by the protected constructor: a
 * nested BottomCartViewBinding, a RecyclerView and a CustomShimmerView.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

public abstract class ShimmerRecyclerBinding2 extends ViewDataBinding {
    public final BottomCartViewBinding toolbar;
    public final RecyclerView itemList;
    public final CustomShimmerView shimmerView;

    /**
     * All three view parameters differ in type, so a misordered call fails to compile.
     */
    protected ShimmerRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BottomCartViewBinding toolbar, RecyclerView itemList, CustomShimmerView shimmerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.itemList = itemList;
        this.shimmerView = shimmerView;
    }
}
