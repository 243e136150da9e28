/*
 * Holds final references to five text views and a divider of one layout, assigned once by the
 * protected constructor after ViewDataBinding is set up.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OrderStatusBinding3 extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView totalText;
    public final View divider;

    /**
     * The five AppCompatTextView parameters come first and in a row, so a swap among them
     * compiles. divider is a plain View, so any view class fits it.
     */
    protected OrderStatusBinding3(Object boumDown,
                                  View root,
                                  int localFieldCount,
                                  AppCompatTextView titleText,
                                  AppCompatTextView subtitleText,
                                  AppCompatTextView valueText,
                                  AppCompatTextView priceText,
                                  AppCompatTextView totalText,
                                  View divider) {
        super(boumDown, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.divider = divider;
    }
}
