/*
 * Holds the views of a row with two image views, title, subtitle and price text views and a
 * divider inside a constraint layout. The protected constructor passes the binding component, root
 * and local field count to ViewDataBinding and then stores each view; there are no variables, so
 * any text or image is set by callers.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProductItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatImageView iconPrimary;

    public final AppCompatImageView iconSecondary;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView priceText;

    public final View divider;

    /**
     * iconPrimary and iconSecondary are adjacent parameters of the same type, so swapping them
     * compiles.
     */
    protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, AppCompatImageView iconPrimary, AppCompatImageView iconSecondary,
        AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText,
        View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.divider = divider;
    }
}
