/*
 * Holds a RecyclerView, a CustomShimmerView and title and subtitle texts as final fields, assigned
 * once by the protected constructor, with no behavior added.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

public abstract class ShimmerListBinding7 extends ViewDataBinding {
    public final RecyclerView listItems;
    /**
     * Both the shimmer view and the list are stored; switching between them is left to the code
     * that holds the binding.
     */
    public final CustomShimmerView shimmerView;
    public final AppCompatTextView textTitle;
    public final AppCompatTextView textSubtitle;

    protected ShimmerListBinding7(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listItems, CustomShimmerView shimmerView, AppCompatTextView textTitle, AppCompatTextView textSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listItems = listItems;
        this.shimmerView = shimmerView;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }
}
