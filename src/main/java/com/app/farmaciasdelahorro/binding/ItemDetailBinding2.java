/*
 * Holds the views of a row with an icon, title, subtitle and divider, and declares a Notification2
 * variable that concrete bindings receive through setItem. The constructor only stores views, so
 * item stays null until a subclass assigns it.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.Notification2;

public abstract class ItemDetailBinding2 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final View divider;

    protected Notification2 item;

    protected ItemDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, AppCompatImageView iconView, AppCompatTextView titleText,
        AppCompatTextView subtitleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    /**
     * Abstract, so how the item is stored and pushed into the views is decided by the concrete
     * binding.
     */
    public abstract void setItem(Notification2 item);
}
