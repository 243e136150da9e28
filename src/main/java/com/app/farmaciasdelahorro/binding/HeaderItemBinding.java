/*
 * Holds the views of a row with a title, a subtitle, left and right icons and a divider view,
 * assigned once by the protected constructor after ViewDataBinding receives the binding component,
 * root and local field count.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderItemBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;

    public final View divider;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final AppCompatTextView subtitleText;

    /**
     * titleText and subtitleText share a type but are not adjacent parameters, so the first and
     * last text arguments must not be swapped.
     */
    protected HeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView titleText, View divider, AppCompatImageView leftIcon,
        AppCompatImageView rightIcon, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
    }
}
