/*
 * Holds a title row's root container, close icon and title text, along with a protected title
 * string and an abstract setTitle that a subclass implements.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBinding extends ViewDataBinding {
    public final ConstraintLayout layoutRoot;
    public final AppCompatImageView iconClose;
    public final AppCompatTextView textTitle;
    protected String title;

    protected ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutRoot, AppCompatImageView iconClose, AppCompatTextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.iconClose = iconClose;
        this.textTitle = textTitle;
    }

    /**
     * Declared abstract, so a call on this type runs the subclass version; nothing here copies the
     * value into textTitle.
     */
    public abstract void setTitle(String title);
}
