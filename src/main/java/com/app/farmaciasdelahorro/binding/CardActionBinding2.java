/*
 * Keeps typed references to the views of one card layout, so callers can use fields instead of
 * looking each view up by id. A concrete subclass inflates the layout and passes every view to the
 * protected constructor in the exact parameter order. The constructor first sets up the
 * ViewDataBinding base and then copies each view into a public final field. Apart from those
 * references the class holds no state, and it never reads or changes the views.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Being abstract, it is only usable through a subclass that supplies the views and implements the
 * work ViewDataBinding leaves abstract, such as executeBindings.
 */
public abstract class CardActionBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout secondaryRootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageFive;

  /**
   * The class sets neither the animation source nor its playback; it only holds the
   * LottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView imageSix;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View divider;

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
   * The parameters follow the field order, and runs of neighbours share a type, such as the eight
   * label text views. Swapping two of them still compiles but wires each field to the wrong view.
   */
  protected CardActionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout secondaryRootLayout, CardView cardView,
      ConstraintLayout layoutOne, ConstraintLayout layoutTwo, AppCompatImageView imageOne,
      AppCompatButton primaryButton, AppCompatImageView imageTwo, AppCompatImageView imageThree,
      AppCompatTextView titleText, ConstraintLayout layoutThree, AppCompatImageView imageFour,
      AppCompatImageView imageFive, LottieAnimationView animationView, AppCompatImageView imageSix,
      AppCompatButton secondaryButton, AppCompatTextView subtitleText, View divider,
      AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3,
      AppCompatTextView label4, AppCompatTextView label5, AppCompatTextView label6,
      AppCompatTextView label7, AppCompatTextView label8) {
    // Java requires the base constructor to run first; it records _root as the binding's root view
    // and sizes its tracking for _localFieldCount observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.secondaryRootLayout = secondaryRootLayout;
    this.cardView = cardView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.imageOne = imageOne;
    this.primaryButton = primaryButton;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.titleText = titleText;
    this.layoutThree = layoutThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.animationView = animationView;
    this.imageSix = imageSix;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.divider = divider;
    // label1 to label8 map one to one onto their parameters, so renaming a label means changing
    // both the field and the parameter.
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
