/*
 * Keeps typed references to the views of a layout that contains a Lottie animation view, one plain
 * action button, image and text views and two dividers. A concrete subclass passes each view to
 * the protected constructor in field order. The constructor sets up the ViewDataBinding base and
 * then stores each view in a public final field; nothing else is kept or computed.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.internal.BaselineLayout;

public abstract class LottieActionBinding extends ViewDataBinding {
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
  public final AppCompatImageView imageOne;

  /**
   * actionButton is a plain android.widget.Button, unlike the AppCompat image and text views
   * around it.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageFive;

  /**
   * The class sets neither the animation nor its playback; it only holds the view.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView imageSix;

  @NonNull
  public final AppCompatImageView imageSeven;

  @NonNull
  public final AppCompatImageView imageEight;

  /**
   * divider and divider2 are both plain View objects, and only their names and positions tell them
   * apart.
   */
  @NonNull
  public final View divider2;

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

  /**
   * The parameters follow the field order. Neighbours such as the four layouts and the eight
   * labels share a type, so a swap compiles silently but binds the wrong view.
   */
  protected LottieActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaselineLayout baselineLayout, View divider, ConstraintLayout layoutOne,
      ConstraintLayout layoutTwo, ConstraintLayout layoutThree, ConstraintLayout layoutFour,
      AppCompatImageView imageOne, Button actionButton, AppCompatImageView imageTwo,
      AppCompatImageView imageThree, AppCompatTextView titleText, AppCompatImageView imageFour,
      AppCompatImageView imageFive, LottieAnimationView animationView, AppCompatImageView imageSix,
      AppCompatImageView imageSeven, AppCompatImageView imageEight, View divider2,
      AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3,
      AppCompatTextView label4, AppCompatTextView label5, AppCompatTextView label6,
      AppCompatTextView label7, AppCompatTextView label8) {
    // The base constructor must run first; it records _root as the root view and _localFieldCount
    // as the number of observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.baselineLayout = baselineLayout;
    this.divider = divider;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.imageOne = imageOne;
    this.actionButton = actionButton;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.titleText = titleText;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.animationView = animationView;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.divider2 = divider2;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
  }
}
