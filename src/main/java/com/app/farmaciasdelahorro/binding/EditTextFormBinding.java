/*
 * Holds six views of a form field as final fields: a label, a hint, an input, an error text, a
 * counter and a divider. A subclass hands them over once at construction, and callers then read
 * them directly. Beyond the ViewDataBinding base, it keeps no state.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatTextView error;

  @NonNull
  public final AppCompatTextView counter;

  @NonNull
  public final View divider;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding first, then stores
   * each view exactly as given.
   */
  protected EditTextFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView label, AppCompatTextView hint, AppCompatEditText input,
      AppCompatTextView error, AppCompatTextView counter, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.hint = hint;
    this.input = input;
    this.error = error;
    this.counter = counter;
    this.divider = divider;
  }
}
