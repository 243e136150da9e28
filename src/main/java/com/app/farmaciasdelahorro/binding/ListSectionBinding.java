/*
 * Holds typed references to a section of title and subtitle texts, a RecyclerView, an action text
 * and a divider, with no binding logic. The protected constructor stores each view in a public
 * final field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListSectionBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    public final android.view.View divider;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    /**
     * Subtitle comes second here, though it is declared last as a field. Title and subtitle share
     * a type, so swapping them still compiles.
     */
    protected ListSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.recyclerview.widget.RecyclerView itemList
        , androidx.appcompat.widget.AppCompatTextView actionText
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.itemList = itemList;
        this.actionText = actionText;
        this.divider = divider;
        this.subtitleText = subtitleText;
    }
}
