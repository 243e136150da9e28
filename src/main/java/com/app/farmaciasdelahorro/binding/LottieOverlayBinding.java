/*
 * Keeps typed references to two constraint layouts, an image view and a Lottie animation view of
 * one layout. A subclass passes them to the protected constructor, which stores them after setting
 * up the ViewDataBinding base.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * firstLayout and secondLayout share a type, so swapping those two arguments would compile
   * unnoticed.
   */
  protected LottieOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout firstLayout, ConstraintLayout secondLayout, AppCompatImageView imageView,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.imageView = imageView;
    this.animationView = animationView;
  }
}
