package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderSummaryBinding3 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView discountText;
    public final AppCompatTextView totalText;
    public final AppCompatTextView taxText;
    public final AppCompatTextView shippingText;
    public final AppCompatTextView noteText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView codeText;
    public final AppCompatTextView amountText;

    protected OrderSummaryBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ConstraintLayout contentLayout, View dividerView,
        AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText,
        AppCompatTextView discountText, AppCompatTextView totalText, AppCompatTextView taxText,
        AppCompatTextView shippingText, AppCompatTextView noteText, AppCompatTextView footerText,
        AppCompatTextView dateText, AppCompatTextView timeText, AppCompatTextView statusText,
        AppCompatTextView codeText, AppCompatTextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.taxText = taxText;
        this.shippingText = shippingText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.codeText = codeText;
        this.amountText = amountText;
    }
}
