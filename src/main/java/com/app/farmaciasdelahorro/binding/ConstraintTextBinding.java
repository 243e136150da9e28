/*
 * Holds a ConstraintLayout container plus a date text view and a day text view as public final
 * fields. A concrete subclass sets them once through a constructor whose parameter order matches
 * the declaration order, and the class defines no binding logic of its own.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding extends ViewDataBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public final androidx.appcompat.widget.AppCompatTextView dateText;

  public final androidx.appcompat.widget.AppCompatTextView dayText;

  protected ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      androidx.appcompat.widget.AppCompatTextView dateText,
      androidx.appcompat.widget.AppCompatTextView dayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dateText = dateText;
    this.dayText = dayText;
  }
}
