/*
 * Holds public final references to two ConstraintLayouts, an icon, a RecyclerView and two text
 * views of a list layout, each set once by the protected constructor.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OrderListBinding extends ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout bodyLayout;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    /**
     * recommendationsRecycler gets no adapter or layout manager here; the caller must set both
     * before it can show items.
     */
    public final androidx.recyclerview.widget.RecyclerView recommendationsRecycler;
    /**
     * proceedButton is an AppCompatTextView, so any click listener is set on a text view.
     */
    public final androidx.appcompat.widget.AppCompatTextView proceedButton;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    /**
     * rootLayout and bodyLayout share a type, as do proceedButton and subtitleText. Only the order
     * here decides which view lands in which field.
     */
    protected OrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout bodyLayout
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.recyclerview.widget.RecyclerView recommendationsRecycler
        , androidx.appcompat.widget.AppCompatTextView proceedButton
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        ) {
        // Base class setup runs before the fields are assigned, as Java requires of a super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bodyLayout = bodyLayout;
        this.iconView = iconView;
        this.recommendationsRecycler = recommendationsRecycler;
        this.proceedButton = proceedButton;
        this.subtitleText = subtitleText;
    }
}
