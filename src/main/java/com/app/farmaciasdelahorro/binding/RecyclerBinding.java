/*
 * Holds seven views, including a RecyclerView, as public final fields that a subclass supplies
 * once through the protected constructor; nothing is bound here.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  public final View divider;

  public final AppCompatImageView imageView;

  public final RecyclerView recyclerView;

  public final AppCompatTextView textLabel;

  public final AppCompatTextView textValue;

  public final View topHalf;

  public final ConstraintLayout container;

  /**
   * Parameters run topHalf, container, imageView, recyclerView, divider, textLabel, textValue,
   * which differs from the field declaration order. topHalf and divider are both typed View, so
   * passing them in swapped order raises no type error.
   */
  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topHalf, ConstraintLayout container, AppCompatImageView imageView,
      RecyclerView recyclerView, View divider, AppCompatTextView textLabel,
      AppCompatTextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topHalf = topHalf;
    this.container = container;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }
}
