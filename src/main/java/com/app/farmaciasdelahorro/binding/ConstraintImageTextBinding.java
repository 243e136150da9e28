/*
 * Holds final references to seven views of one layout (a ConstraintLayout, two image views, three
 * text views and a plain View), which a concrete ViewDataBinding subclass hands over once through
 * the protected constructor.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final View separatorView;

  /**
   * Arguments reach fields by position only: logoImage and iconImage share a type, as do the three
   * text views, so swapping two within either group still compiles and binds each field to the
   * other's view.
   */
  protected ConstraintImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView logoImage, AppCompatImageView iconImage,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText,
      View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.separatorView = separatorView;
  }
}
