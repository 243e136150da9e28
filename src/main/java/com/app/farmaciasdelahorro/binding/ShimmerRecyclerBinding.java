/*
 * Holds a RecyclerView, a CustomShimmerView and a text view as public final fields. A subclass
 * sets them once through the protected constructor, after the component, root and local field
 * count have reached ViewDataBinding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

public abstract class ShimmerRecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final CustomShimmerView shimmerView;

    public final AppCompatTextView textView;

    protected ShimmerRecyclerBinding(Object bindingComponent, View view, int n, RecyclerView recyclerView, CustomShimmerView customShimmerView, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, n);
        this.recyclerView = recyclerView;
        this.shimmerView = customShimmerView;
        this.textView = appCompatTextView;
    }
}
