/*
 * Abstract holder for an item layout with an image, three text views and a divider. The
 * constructor stores each view in a public final field so callers reach it directly, and passes
 * the component, root and local field count to ViewDataBinding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FilterCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView productImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final View divider;

    /**
     * Arguments follow field order, and the three text views share one type, so swapping two of
     * them still compiles.
     */
    protected FilterCardBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppCompatImageView productImage, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final AppCompatTextView priceText, final View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.divider = divider;
    }
}
