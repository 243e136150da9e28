package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds references to two image cards and a label under a ConstraintLayout.
 */
public abstract class CardGridBinding extends ViewDataBinding {
  public final CardView cardFirst;

  public final CardView cardSecond;

  public final AppCompatImageView imageFirst;

  public final AppCompatImageView imageSecond;

  public final ConstraintLayout root;

  public final AppCompatTextView textLabel;

  /**
   * The first and second cards and images are the same types, so passing them in the wrong order
   * compiles and binds the wrong card.
   */
  protected CardGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CardView cardFirst, AppCompatImageView imageFirst,
      AppCompatImageView imageSecond, CardView cardSecond, AppCompatTextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.cardFirst = cardFirst;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.cardSecond = cardSecond;
    this.textLabel = textLabel;
  }
}
