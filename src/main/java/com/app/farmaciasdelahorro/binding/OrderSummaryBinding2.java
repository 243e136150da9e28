/*
 * Exposes the views of a layout with three constraint containers, a guideline, a logo image and
 * thirteen text views as final fields set by the protected constructor. ViewDataBinding receives
 * the binding component, root and local field count before the fields are assigned, and no code
 * here reads or changes the views afterward.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class OrderSummaryBinding2 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    /**
     * A Guideline is a ConstraintLayout helper that positions other views without being drawn;
     * holding it lets callers change its position at runtime.
     */
    public final Guideline guideline;

    public final AppCompatImageView logoImage;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView amountText;

    public final AppCompatTextView discountText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView totalText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView codeText;

    public final AppCompatTextView detailText;

    public final AppCompatTextView noteText;

    public final AppCompatTextView actionText;

    public final AppCompatTextView footerText;

    /**
     * The thirteen AppCompatTextView parameters run from titleText to footerText in one block;
     * discountText, priceText and totalText share that type, so a misplaced argument compiles and
     * shows a value in the wrong view.
     */
    protected OrderSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout,
        Guideline guideline, AppCompatImageView logoImage, AppCompatTextView titleText,
        AppCompatTextView subtitleText, AppCompatTextView amountText, AppCompatTextView discountText,
        AppCompatTextView priceText, AppCompatTextView totalText, AppCompatTextView dateText,
        AppCompatTextView statusText, AppCompatTextView codeText, AppCompatTextView detailText,
        AppCompatTextView noteText, AppCompatTextView actionText, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.guideline = guideline;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.discountText = discountText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.codeText = codeText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.actionText = actionText;
        this.footerText = footerText;
    }
}
