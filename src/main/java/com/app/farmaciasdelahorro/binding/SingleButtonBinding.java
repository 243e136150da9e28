/*
 * Keeps a typed reference to the one button of a layout, passed in by a subclass through the
 * protected constructor after the ViewDataBinding base is set up.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  protected SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}
