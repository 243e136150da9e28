/*
 * Keeps final references to the views of one item layout: eight image views, eleven text views and
 * three plain Views. A concrete ViewDataBinding subclass passes them to the protected constructor
 * grouped by type in that order, and the constructor stores each one in the field of the same
 * name. No method here reads or changes them.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextGridBinding extends ViewDataBinding {
  /**
   * The eight image parameters, badgeIcon to menuIcon, are adjacent and share one type, so their
   * order in the call is the only thing that routes each icon to its field.
   */
  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final AppCompatImageView cartIcon;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView menuIcon;

  /**
   * titleText to codeText are eleven adjacent AppCompatTextView parameters; swapping priceText and
   * oldPriceText in the call, for example, compiles and shows each value in the other's view.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView oldPriceText;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final AppCompatTextView stockText;

  @NonNull
  public final AppCompatTextView brandText;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatTextView reviewText;

  @NonNull
  public final AppCompatTextView ctaText;

  @NonNull
  public final AppCompatTextView codeText;

  /**
   * dividerTop, dividerMiddle and dividerBottom close the parameter list as three plain Views,
   * again told apart only by position.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  protected ImageTextGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView badgeIcon, AppCompatImageView closeIcon, AppCompatImageView arrowIcon,
      AppCompatImageView shareIcon, AppCompatImageView favoriteIcon, AppCompatImageView cartIcon,
      AppCompatImageView infoIcon, AppCompatImageView menuIcon, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView oldPriceText,
      AppCompatTextView discountText, AppCompatTextView stockText, AppCompatTextView brandText,
      AppCompatTextView ratingText, AppCompatTextView reviewText, AppCompatTextView ctaText,
      AppCompatTextView codeText, View dividerTop, View dividerMiddle, View dividerBottom) {
    // The three leading arguments go to ViewDataBinding unchanged; Java requires this call before
    // any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeIcon = badgeIcon;
    this.closeIcon = closeIcon;
    this.arrowIcon = arrowIcon;
    this.shareIcon = shareIcon;
    this.favoriteIcon = favoriteIcon;
    this.cartIcon = cartIcon;
    this.infoIcon = infoIcon;
    this.menuIcon = menuIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.discountText = discountText;
    this.stockText = stockText;
    this.brandText = brandText;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.ctaText = ctaText;
    this.codeText = codeText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
  }
}
