/*
 * Holds a RecyclerView, two text views and two divider Views as public final references, plus a
 * protected ReminderGroup field. A concrete subclass must implement setViewModel, which is the
 * entry point for handing a ReminderGroup to this binding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.model.ReminderGroup;

public abstract class ListFragmentBinding extends ViewDataBinding {
    public final RecyclerView itemList;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final View divider;
    public final View bottomDivider;
    /**
     * Protected and not assigned anywhere in this class, so it stays null until a subclass writes
     * it.
     */
    protected ReminderGroup viewModel;

    protected ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList, AppCompatTextView titleText, AppCompatTextView subtitleText,
      View divider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setViewModel(ReminderGroup viewModel);

}
