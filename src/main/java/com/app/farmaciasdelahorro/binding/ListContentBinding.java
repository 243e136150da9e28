/*
 * Holds fixed references to a search area with an edit text and an image view, a RecyclerView, a
 * CustomShimmerView, a plain view, and a nested BottomCartViewBinding, all stored once by the
 * protected constructor.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

public abstract class ListContentBinding extends ViewDataBinding {

    /**
     * cartLayout is a whole binding, not a view, so reach its views through its own fields. It is
     * marked non-null, so the embedded layout is always expected to be present.
     */
    public @NonNull
    final BottomCartViewBinding cartLayout;

    public @NonNull
    final ConstraintLayout searchLayout;

    /**
     * searchEditText is an AppCompatEditText; nothing here registers listeners on it, so the code
     * that uses this binding must attach any it needs to react to typed text.
     */
    public @NonNull
    final AppCompatEditText searchEditText;

    public @NonNull
    final AppCompatImageView voiceSearchButton;

    /**
     * categoryRecyclerView needs an adapter and a LayoutManager set on it before rows appear.
     */
    public @NonNull
    final RecyclerView categoryRecyclerView;

    public @NonNull
    final View view1;

    public @NonNull
    final CustomShimmerView shimmerView1;

    protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 BottomCartViewBinding cartLayout, ConstraintLayout searchLayout,
                                 AppCompatEditText searchEditText, AppCompatImageView voiceSearchButton,
                                 RecyclerView categoryRecyclerView, View view1, CustomShimmerView shimmerView1) {
        // Called before the assignments, as Java requires for a superclass constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.cartLayout = cartLayout;
        this.searchLayout = searchLayout;
        this.searchEditText = searchEditText;
        this.voiceSearchButton = voiceSearchButton;
        this.categoryRecyclerView = categoryRecyclerView;
        this.view1 = view1;
        this.shimmerView1 = shimmerView1;
    }
}
