/*
 * Abstract holder for five views of one layout plus a bindable UserAddress; subclasses supply the
 * views through the constructor and implement setViewModel.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import adyen.address.model.UserAddress;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BookingDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageBanner;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView actionText;

  @Bindable
  protected UserAddress viewModel;

  /**
   * Views are stored in the order passed, so a subclass must match that order; the three text
   * views are of the same type, so swapping them still compiles.
   */
  protected BookingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageBanner, ConstraintLayout layoutContent, AppCompatTextView titleText,
      AppCompatTextView messageText, AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBanner = imageBanner;
    this.layoutContent = layoutContent;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  public abstract void setViewModel(@Nullable UserAddress viewModel);
}
