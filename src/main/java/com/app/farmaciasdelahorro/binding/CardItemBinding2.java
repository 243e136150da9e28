/*
 * Holds the fifteen views of a card layout for AndroidX data binding: root and card containers, a
 * top and a bottom section, six images and icons, a badge layout and four text views. The
 * protected constructor forwards the base arguments to ViewDataBinding. It then stores each view
 * once in a public final field, so callers read the views straight off the binding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  /**
   * logoImage and arrowImage are plain ImageView, and subtitleText is a plain TextView, unlike the
   * AppCompat types of the other images and texts. Code that needs AppCompat-only methods cannot
   * use these three without a different type.
   */
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * Parameters follow the field order. Neighbouring parameters often share a type, for example
   * iconLeft and iconRight, so an argument shifted by one compiles and binds the wrong view.
   */
  protected CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CardView cardView, ConstraintLayout topLayout,
      AppCompatImageView imageOne, ConstraintLayout bottomLayout, AppCompatImageView imageTwo,
      AppCompatTextView titleText, AppCompatImageView iconLeft, AppCompatImageView iconRight,
      ImageView logoImage, ConstraintLayout badgeLayout, ImageView arrowImage,
      TextView subtitleText, AppCompatTextView primaryText, AppCompatTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.topLayout = topLayout;
    this.imageOne = imageOne;
    this.bottomLayout = bottomLayout;
    this.imageTwo = imageTwo;
    this.titleText = titleText;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.logoImage = logoImage;
    this.badgeLayout = badgeLayout;
    this.arrowImage = arrowImage;
    this.subtitleText = subtitleText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
