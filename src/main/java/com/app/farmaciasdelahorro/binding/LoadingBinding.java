/*
 * Wraps a layout whose only bound view is a progress bar, stored by the protected constructor
 * after ViewDataBinding receives the binding component, root and local field count.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }
}
