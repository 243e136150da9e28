/*
 * Keeps typed references to the views of an item layout with a Lottie animation view, plus a
 * CartItem slot for the data the item shows. A concrete subclass passes every view to the
 * protected constructor in field order, and the constructor stores them after setting up the
 * ViewDataBinding base. The item comes in through the abstract bindItem, so the subclass decides
 * how a CartItem, or null, reaches mItem and the views.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.farmaciasdelahorro.model.CartItem;
import com.google.android.material.internal.BaselineLayout;

public abstract class LottieItemBinding extends ViewDataBinding {
  /**
   * mItem is neither final nor set by the constructor, so it stays null until a subclass assigns
   * it. Because it is protected, subclasses and classes in this package can read and change it.
   */
  protected CartItem mItem;

  @NonNull
  public final BaselineLayout baselineLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final ConstraintLayout layoutFour;

  @NonNull
  public final ConstraintLayout layoutFive;

  @NonNull
  public final ConstraintLayout layoutSix;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageFive;

  /**
   * layoutSeven is declared after imageFive rather than next to layoutOne to layoutSix, and the
   * constructor takes it in that same place.
   */
  @NonNull
  public final ConstraintLayout layoutSeven;

  @NonNull
  public final AppCompatImageView imageSix;

  @NonNull
  public final AppCompatImageView imageSeven;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView imageEight;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView imageNine;

  @NonNull
  public final AppCompatImageView imageTen;

  @NonNull
  public final AppCompatImageView imageEleven;

  /**
   * secondDivider and divider are both plain View objects, separated by most of the field list.
   */
  @NonNull
  public final View secondDivider;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatTextView label5;

  @NonNull
  public final AppCompatTextView label6;

  @NonNull
  public final AppCompatTextView label7;

  @NonNull
  public final AppCompatTextView label8;

  @NonNull
  public final AppCompatTextView label9;

  @NonNull
  public final AppCompatTextView label10;

  @NonNull
  public final AppCompatTextView label11;

  @NonNull
  public final AppCompatTextView label12;

  /**
   * The parameters follow the field order, and long runs share a type, such as imageOne to
   * imageFive and label1 to label12. A swapped or shifted argument compiles but wires fields to
   * the wrong views.
   */
  protected LottieItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaselineLayout baselineLayout, View divider, ConstraintLayout layoutOne,
      ConstraintLayout layoutTwo, ConstraintLayout layoutThree, ConstraintLayout layoutFour,
      ConstraintLayout layoutFive, ConstraintLayout layoutSix, AppCompatImageView imageOne,
      AppCompatImageView imageTwo, AppCompatImageView imageThree, AppCompatImageView imageFour,
      AppCompatImageView imageFive, ConstraintLayout layoutSeven, AppCompatImageView imageSix,
      AppCompatImageView imageSeven, AppCompatTextView titleText, AppCompatImageView imageEight,
      LottieAnimationView animationView, AppCompatImageView imageNine, AppCompatImageView imageTen,
      AppCompatImageView imageEleven, View secondDivider, AppCompatTextView label1,
      AppCompatTextView label2, AppCompatTextView label3, AppCompatTextView label4,
      AppCompatTextView label5, AppCompatTextView label6, AppCompatTextView label7,
      AppCompatTextView label8, AppCompatTextView label9, AppCompatTextView label10,
      AppCompatTextView label11, AppCompatTextView label12) {
    // Java requires the base constructor to run first; it records _root as the root view and sizes
    // its tracking for _localFieldCount observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.baselineLayout = baselineLayout;
    this.divider = divider;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.layoutSeven = layoutSeven;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.titleText = titleText;
    this.imageEight = imageEight;
    this.animationView = animationView;
    this.imageNine = imageNine;
    this.imageTen = imageTen;
    this.imageEleven = imageEleven;
    this.secondDivider = secondDivider;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
  }

  public abstract void bindItem(@Nullable CartItem item);
}
