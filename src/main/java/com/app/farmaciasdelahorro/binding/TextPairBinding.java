/*
 * Holds three views as public final fields that a subclass supplies once through the protected
 * constructor. That constructor forwards the binding component, root and local field count to
 * ViewDataBinding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * The toolbar with a title, a "proceed as guest" text and a back arrow (toolbar_right_left_title);
 * no bound item.
 */
public abstract class TextPairBinding extends ViewDataBinding {

    public final AppCompatTextView proceedAsGuestText;

    public final AppCompatTextView txtTitle;

    public final AppCompatImageView imgBackPress;

    /**
     * Arguments are stored by position, so a subclass must pass the two text views in this order,
     * followed by the back-press image.
     */
    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatTextView proceedAsGuestText, AppCompatTextView txtTitle,
                              AppCompatImageView imgBackPress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.proceedAsGuestText = proceedAsGuestText;
        this.txtTitle = txtTitle;
        this.imgBackPress = imgBackPress;
    }
}
