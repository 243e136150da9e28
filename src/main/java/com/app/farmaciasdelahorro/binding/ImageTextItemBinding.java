/*
 * Stores five view references for a row: two images, two text views and a separator View. Each is
 * passed once to the protected constructor and kept in a public final field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {
    /**
     * leftIcon and rightIcon share one type and are adjacent parameters, as are primaryText and
     * secondaryText, so swapping either pair compiles.
     */
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final View separator;

    protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatTextView primaryText,
      AppCompatTextView secondaryText, View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.separator = separator;
    }
}
