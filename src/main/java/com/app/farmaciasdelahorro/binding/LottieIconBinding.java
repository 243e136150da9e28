/*
 * Exposes a ConstraintLayout container, an icon image and a Lottie animation view as public final
 * fields. The constructor takes them as container, icon, animation, while the animation field is
 * declared first, so subclasses passing views by position must follow the parameter list.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LottieIconBinding extends ViewDataBinding {

  public final com.airbnb.lottie.LottieAnimationView animationView;

  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public final androidx.appcompat.widget.AppCompatImageView iconImage;

  protected LottieIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      androidx.appcompat.widget.AppCompatImageView iconImage,
      com.airbnb.lottie.LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconImage = iconImage;
    this.animationView = animationView;
  }
}
