/*
 * Declares an abstract view holder for a layout with a back image, a Lottie loading animation and
 * four texts, plus a bindable Product model. Subclasses pass the views they located to the
 * protected constructor, which stores them in public final fields. Subclasses must also implement
 * bindModel, which takes a Product that may be null.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.search.model.Product;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ErrorDialogBinding extends ViewDataBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView confirmText;

  @Bindable
  protected Product model;

  protected ErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, AppCompatImageView backImage, LottieAnimationView loadingAnimation,
      AppCompatTextView messageText, AppCompatTextView actionText,
      AppCompatTextView titleText, AppCompatTextView confirmText) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve before the view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.backImage = backImage;
    this.loadingAnimation = loadingAnimation;
    this.messageText = messageText;
    this.actionText = actionText;
    this.titleText = titleText;
    this.confirmText = confirmText;
  }

  public abstract void bindModel(@Nullable Product model);
}
