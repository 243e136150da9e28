/*
 * Holds a divider and four text labels of one option layout as final fields, assigned once by the
 * protected constructor, with no behavior of its own.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OptionListBinding extends ViewDataBinding {
    public final View divider;
    public final AppCompatTextView textLabel1;
    public final AppCompatTextView textLabel2;
    public final AppCompatTextView textLabel3;
    public final AppCompatTextView textLabel4;

    /**
     * The four labels share a type, so argument order alone decides which field each view lands
     * in.
     */
    protected OptionListBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, AppCompatTextView textLabel1, AppCompatTextView textLabel2, AppCompatTextView textLabel3, AppCompatTextView textLabel4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
    }
}
