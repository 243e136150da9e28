package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.PatientBooking;

/**
 * Holds typed references to the views of one inflated layout plus the bound PatientBooking.
 * Subclasses supply the views and implement setViewModel.
 */
public abstract class ProductDetailBinding2 extends ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView backImage;

  /**
   * statusBarInclude and toolbarInclude are both CardSummaryBinding, so each included card is
   * reached through its own nested binding rather than as bare views.
   */
  @NonNull
  public final CardSummaryBinding statusBarInclude;

  @NonNull
  public final CardSummaryBinding toolbarInclude;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatTextView titleText2;

  @NonNull
  public final AppCompatTextView subtitleText2;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView oldPriceText;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView taxText;

  @NonNull
  public final AppCompatTextView shippingText;

  @NonNull
  public final AppCompatTextView subtotalText;

  @NonNull
  public final AppCompatTextView storeText;

  @NonNull
  public final AppCompatTextView brandText;

  @NonNull
  public final AppCompatTextView codeText;

  @NonNull
  public final AppCompatTextView stockText;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatTextView reviewText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView sellerText;

  @NonNull
  public final AppCompatTextView buttonPrimaryText;

  @NonNull
  public final AppCompatTextView buttonSecondaryText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final AppCompatTextView expiryText;

  @NonNull
  public final AppCompatTextView warningText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final AppCompatTextView footerText2;

  /**
   * Protected, so only this class and its subclasses assign it. Outside code goes through
   * setViewModel.
   */
  @Bindable
  protected PatientBooking viewModel;

  /**
   * Every view is passed by position, so a subclass must supply the arguments in exactly this
   * order. Most neighbours share the type AppCompatTextView, so a swap still compiles but wires
   * the wrong view to the field.
   */
  protected ProductDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      AppCompatImageView closeImage, AppCompatImageView backImage,
      CardSummaryBinding statusBarInclude, CardSummaryBinding toolbarInclude,
      ConstraintLayout summaryLayout, ConstraintLayout actionLayout, View separatorView,
      AppCompatTextView titleText2, AppCompatTextView subtitleText2,
      AppCompatTextView priceText, AppCompatTextView oldPriceText,
      AppCompatTextView quantityText, AppCompatTextView discountText,
      AppCompatTextView totalText, AppCompatTextView taxText, AppCompatTextView shippingText,
      AppCompatTextView subtotalText, AppCompatTextView storeText, AppCompatTextView brandText,
      AppCompatTextView codeText, AppCompatTextView stockText, AppCompatTextView ratingText,
      AppCompatTextView reviewText, AppCompatTextView descriptionText,
      AppCompatTextView sellerText, AppCompatTextView buttonPrimaryText,
      AppCompatTextView buttonSecondaryText, AppCompatTextView hintText,
      AppCompatTextView errorText, AppCompatTextView emptyText, AppCompatTextView counterText,
      AppCompatTextView badgeText, AppCompatTextView expiryText, AppCompatTextView warningText,
      AppCompatTextView noteText, AppCompatTextView linkText, AppCompatTextView footerText2) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track. The super
    // call has to come before the field assignments below.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.closeImage = closeImage;
    this.backImage = backImage;
    this.statusBarInclude = statusBarInclude;
    this.toolbarInclude = toolbarInclude;
    this.summaryLayout = summaryLayout;
    this.actionLayout = actionLayout;
    this.separatorView = separatorView;
    this.titleText2 = titleText2;
    this.subtitleText2 = subtitleText2;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.quantityText = quantityText;
    this.discountText = discountText;
    this.totalText = totalText;
    this.taxText = taxText;
    this.shippingText = shippingText;
    this.subtotalText = subtotalText;
    this.storeText = storeText;
    this.brandText = brandText;
    this.codeText = codeText;
    this.stockText = stockText;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.descriptionText = descriptionText;
    this.sellerText = sellerText;
    this.buttonPrimaryText = buttonPrimaryText;
    this.buttonSecondaryText = buttonSecondaryText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.emptyText = emptyText;
    this.counterText = counterText;
    this.badgeText = badgeText;
    this.expiryText = expiryText;
    this.warningText = warningText;
    this.noteText = noteText;
    this.linkText = linkText;
    this.footerText2 = footerText2;
  }

  /**
   * Accepts null, so an implementation must handle clearing the model.
   */
  public abstract void bindViewModel(@Nullable PatientBooking viewModel);
}
