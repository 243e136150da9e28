/*
 * Abstract holder for eight views of one layout, kept in public final fields: two containers, two
 * image views and four text views.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProductCardBinding7 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout noOption;

  @NonNull
  public final ConstraintLayout yesOption;

  @NonNull
  public final AppCompatImageView radioNo;

  @NonNull
  public final AppCompatImageView radioYes;

  @NonNull
  public final AppCompatTextView originLabel;

  @NonNull
  public final AppCompatTextView noLabel;

  @NonNull
  public final AppCompatTextView residentLabel;

  @NonNull
  public final AppCompatTextView yesLabel;

  /**
   * The parameter order is the two containers, the two images, then four text views as origin, no,
   * resident and yes. Same-type neighbours still compile if swapped, so a subclass must follow
   * this order.
   */
  protected ProductCardBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout noOption, ConstraintLayout yesOption,
      AppCompatImageView radioNo, AppCompatImageView radioYes, AppCompatTextView originLabel,
      AppCompatTextView noLabel, AppCompatTextView residentLabel, AppCompatTextView yesLabel) {
    // The base class gets the root and the local field count before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.noOption = noOption;
    this.yesOption = yesOption;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.originLabel = originLabel;
    this.noLabel = noLabel;
    this.residentLabel = residentLabel;
    this.yesLabel = yesLabel;
  }
}
