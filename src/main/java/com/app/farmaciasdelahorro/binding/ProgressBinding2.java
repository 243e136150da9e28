/*
 * Holds a single ProgressBar reference, which a subclass passes in and which is never reassigned.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding2 extends ViewDataBinding {

    public final ProgressBar pbLocation;

    protected ProgressBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               ProgressBar pbLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbLocation = pbLocation;
    }

}
