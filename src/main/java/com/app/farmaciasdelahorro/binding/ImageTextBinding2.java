/*
 * Holds two image views and one text view as public final fields, set once by a subclass through
 * the protected constructor with arguments in the same order as the fields.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
  public final AppCompatImageView imageLeft;

  public final AppCompatImageView imageRight;

  public final AppCompatTextView textTitle;

  protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageLeft, AppCompatImageView imageRight, AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.textTitle = textTitle;
  }
}
