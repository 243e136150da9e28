/*
 * Holds the views of an item layout, one image and three text labels, as final fields set once by
 * the protected constructor.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNoDataBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final AppCompatTextView textLabel1;
    public final AppCompatTextView textLabel2;
    public final AppCompatTextView textLabel3;

    /**
     * The three labels share a type, so callers must pass them in textLabel1 to textLabel3 order;
     * a swap still compiles.
     */
    protected ItemNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconImage, AppCompatTextView textLabel1, AppCompatTextView textLabel2, AppCompatTextView textLabel3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
    }
}
