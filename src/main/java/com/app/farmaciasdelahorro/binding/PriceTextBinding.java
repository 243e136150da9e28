/*
 * Holds the title, subtitle, price, old price and divider views of one layout as public final
 * fields, assigned once by a subclass.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

public abstract class PriceTextBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView oldPriceText;
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final android.view.View divider;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * Order is title, details, price, old price, divider; the four text views share a type, so
     * only position decides which field each lands in.
     */
    protected PriceTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView detailsText
        , androidx.appcompat.widget.AppCompatTextView priceText
        , androidx.appcompat.widget.AppCompatTextView oldPriceText
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.oldPriceText = oldPriceText;
        // The second parameter, detailsText, is stored in subtitleText; no field uses the name
        // detailsText.
        this.subtitleText = detailsText;
        this.priceText = priceText;
        this.titleText = titleText;
        this.divider = divider;
    }
}
