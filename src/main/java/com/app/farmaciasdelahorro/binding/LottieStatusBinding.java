/*
 * Abstract holder for a status layout's views: a background view, a ConstraintLayout container,
 * three icons, a LottieAnimationView and seven text views. A subclass looks the views up and
 * passes them to the protected constructor, which stores each one once in a public final field.
 * The class declares no layout variable, so text, animation and visibility are set on these views
 * directly by callers.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieStatusBinding extends ViewDataBinding {
  public final View background;

  public final ConstraintLayout container;

  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  public final AppCompatImageView iconThree;

  public final LottieAnimationView animationView;

  public final AppCompatTextView textOne;

  public final AppCompatTextView textTwo;

  public final AppCompatTextView textThree;

  public final AppCompatTextView textFour;

  public final AppCompatTextView textFive;

  public final AppCompatTextView textSix;

  public final AppCompatTextView textSeven;

  /**
   * Parameters follow field order. The three icons share one type and the seven texts share
   * another, so swapping two within a group still compiles but binds the wrong view.
   */
  protected LottieStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, ConstraintLayout container, AppCompatImageView iconOne,
      AppCompatImageView iconTwo, AppCompatImageView iconThree,
      LottieAnimationView animationView, AppCompatTextView textOne, AppCompatTextView textTwo,
      AppCompatTextView textThree, AppCompatTextView textFour, AppCompatTextView textFive,
      AppCompatTextView textSix, AppCompatTextView textSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.container = container;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.animationView = animationView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
  }
}
