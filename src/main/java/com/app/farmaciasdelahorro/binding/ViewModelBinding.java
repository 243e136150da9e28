/*
 * Holds one title text view and declares a CheckableItem variable that concrete bindings receive
 * through the abstract setViewModel; the constructor stores the view and leaves viewModel null
 * until a subclass assigns it.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.CheckableItem;

public abstract class ViewModelBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;

    protected CheckableItem viewModel;

    protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setViewModel(CheckableItem viewModel);
}
