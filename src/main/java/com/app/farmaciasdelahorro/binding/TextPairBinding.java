package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two text views with no bound item.
 */
public abstract class TextPairBinding extends ViewDataBinding {

    public final AppCompatTextView primaryText;

    public final AppCompatTextView secondaryText;

    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatTextView primaryText, AppCompatTextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
