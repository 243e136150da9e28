/*
 * Declares the views of a header row (a start icon, an end icon and a title) as public final
 * fields that subclasses fill through the constructor. It also has a protected mItem slot for a
 * SyncCheckpoint and an abstract setItem that each concrete subclass must implement.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.SyncCheckpoint;

public abstract class ItemHeaderBinding extends ViewDataBinding {

    public final AppCompatImageView iconStart;

    public final AppCompatImageView iconEnd;

    public final AppCompatTextView titleText;

    protected SyncCheckpoint mItem;

    protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageView iconStart, AppCompatImageView iconEnd, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
    }

    public abstract void setItem(SyncCheckpoint item);
}
