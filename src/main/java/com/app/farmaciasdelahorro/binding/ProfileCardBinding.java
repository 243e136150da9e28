/*
 * Abstract holder for a card layout's container, image, title, subtitle and divider, plus an
 * OptionChoice model. The protected constructor stores the views once, and the model reaches the
 * layout only through setViewModel, which a subclass implements.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.OptionChoice;

public abstract class ProfileCardBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final AppCompatImageView imageView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final View divider;

  /**
   * Holds null until a subclass assigns it.
   */
  protected OptionChoice mViewModel;

  protected ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, AppCompatImageView imageView, AppCompatTextView titleText,
      AppCompatTextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  public abstract void setViewModel(OptionChoice viewModel);
}
