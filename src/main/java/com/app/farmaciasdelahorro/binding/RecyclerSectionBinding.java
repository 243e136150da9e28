/*
 * Holds a RecyclerView and two text views as public final fields, plus a protected Category field
 * that subclasses can read and write.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.callbacks.model.Category;

public abstract class RecyclerSectionBinding extends ViewDataBinding {
    public final RecyclerView itemList;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    /**
     * Not assigned in this class, and no setter is declared here, so it stays null unless a
     * subclass sets it.
     */
    protected Category viewModel;

    protected RecyclerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
