/*
 * Holds the single GridView of a layout as a final field, so callers can attach an adapter to it
 * without a lookup by id.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.GridView;

import androidx.databinding.ViewDataBinding;

public abstract class GridBinding extends ViewDataBinding {
    public final GridView gridView;

    protected GridBinding(Object _bindingComponent, View _root, int _localFieldCount, GridView gridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
    }
}
