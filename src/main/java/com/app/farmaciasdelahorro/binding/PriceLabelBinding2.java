/*
 * Holds public final references to four text views and a divider, each set once by the protected
 * constructor from a subclass.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PriceLabelBinding2 extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView captionText;
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    public final View divider;

    /**
     * The four AppCompatTextView arguments come first and in a row, so their order alone decides
     * which text lands in titleText, subtitleText, captionText and valueText.
     */
    protected PriceLabelBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView captionText
        , androidx.appcompat.widget.AppCompatTextView valueText
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.valueText = valueText;
        this.divider = divider;
    }
}
