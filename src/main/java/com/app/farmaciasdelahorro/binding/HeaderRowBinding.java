/*
 * Holds typed references to a row's root ConstraintLayout, a leading icon and a label text. The
 * class is abstract and has no binding logic. It takes the three views through its protected
 * constructor, in root, icon, label order, and keeps each in a public final field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderRowBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView leadingIcon;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    protected HeaderRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView leadingIcon
        , androidx.appcompat.widget.AppCompatTextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leadingIcon = leadingIcon;
        this.labelText = labelText;
    }
}
