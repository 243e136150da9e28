/*
 * Abstract holder for a layout whose only named view is a divider. The protected constructor
 * stores it in a public final field and passes the root and the local field count to
 * ViewDataBinding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleViewBinding extends ViewDataBinding {
  public final View divider;

  protected SimpleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }
}
