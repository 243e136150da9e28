/*
 * Abstract holder for three views of one layout: a container, a TouchImageView and a
 * LottieAnimationView, each stored once in a public final field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ortiz.touchview.TouchImageView;

public abstract class ZoomImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TouchImageView zoomImage;

  @NonNull
  public final LottieAnimationView animationLoader;

  /**
   * The order is container, image, then loader, and a subclass must pass them in that order.
   */
  protected ZoomImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, TouchImageView zoomImage,
      LottieAnimationView animationLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.zoomImage = zoomImage;
    this.animationLoader = animationLoader;
  }
}
