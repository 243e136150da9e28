/*
 * Holds final references to the views of one screen layout: an overlay View, eleven
 * ConstraintLayouts, an edit text with its TextInputLayout, five image views, a scroll view, two
 * lists, a shimmer view, two more plain Views and twenty-three text views. A concrete
 * ViewDataBinding subclass passes them to the protected constructor. The constructor forwards the
 * first three arguments to ViewDataBinding and stores each later one in the field of the same
 * name. No other method exists, so correctness rests on argument order.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;
import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

public abstract class ProfileScreenBinding extends ViewDataBinding {
  @NonNull
  public final View overlayView;

  /**
   * The four fields ending in Button have three types: this one is a ConstraintLayout,
   * removePromoCodeButton an image view, and applyPromoCodeButton and proceedToPayButton text
   * views, so calling setText on either of the first two does not compile.
   */
  @NonNull
  public final ConstraintLayout clearCartButton;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ConstraintLayout cartContentLayout;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final ConstraintLayout appliedPromoCodeLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ConstraintLayout savingsDetailsLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  /**
   * promoCodeEditText and promoCodeInputLayout are ten arguments apart in the parameter list, so
   * moving one in the call does not move the other.
   */
  @NonNull
  public final CustomEditText promoCodeEditText;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView removePromoCodeButton;

  /**
   * backIcon and menuIcon are adjacent image parameters, and so are closeIcon,
   * removePromoCodeButton and logoIcon, so a swap within either group compiles.
   */
  @NonNull
  public final AppCompatImageView logoIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final RecyclerView recommendationList;

  @NonNull
  public final CustomShimmerView shimmerView;

  @NonNull
  public final TextInputLayout promoCodeInputLayout;

  /**
   * overlayView, separatorView and bottomView are the three plain Views, each set among other
   * types, so swapping any two of them in the call still compiles.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatTextView appliedPromoCodeText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView applyPromoCodeButton;

  /**
   * Counting itemTotalValue as 1, caption3, caption6, caption8 and caption14 sit at positions 3,
   * 6, 8 and 14 of this run, so each number is that field's place counted from here.
   */
  @NonNull
  public final AppCompatTextView itemTotalValue;

  /**
   * totalToPayValue and totalValue are separate text views fifteen positions apart, and nothing
   * here links them, so writing one leaves the other as it was.
   */
  @NonNull
  public final AppCompatTextView totalToPayValue;

  @NonNull
  public final AppCompatTextView caption3;

  @NonNull
  public final AppCompatTextView currencyNoteText;

  @NonNull
  public final AppCompatTextView discountValue;

  @NonNull
  public final AppCompatTextView caption6;

  @NonNull
  public final AppCompatTextView recommendationTitle;

  @NonNull
  public final AppCompatTextView caption8;

  @NonNull
  public final AppCompatTextView proceedToPayButton;

  @NonNull
  public final AppCompatTextView promoCodeTitle;

  @NonNull
  public final AppCompatTextView savingsDetailsText;

  @NonNull
  public final AppCompatTextView shippingValue;

  @NonNull
  public final AppCompatTextView taxValue;

  @NonNull
  public final AppCompatTextView caption14;

  @NonNull
  public final AppCompatTextView tipValue;

  @NonNull
  public final AppCompatTextView tipLabel;

  @NonNull
  public final AppCompatTextView totalValue;

  @NonNull
  public final AppCompatTextView cartSpanText;

  @NonNull
  public final AppCompatTextView bottomCurrencyNoteText;

  /**
   * discountLabel is the last parameter, far from discountValue, and extends the same-typed text
   * run past bottomCurrencyNoteText, so a shift into this slot also compiles.
   */
  @NonNull
  public final AppCompatTextView discountLabel;

  /**
   * Order is the only thing tying each argument to its field. The eleven layouts from clearCartButton
   * to actionLayout share one type, and so do productList and recommendationList. The same holds for
   * appliedPromoCodeText, subtitleText, applyPromoCodeButton and itemTotalValue to bottomCurrencyNoteText. A shift anywhere in these runs
   * still compiles. separatorView, a plain View, sits between menuIcon and closeIcon, so the image
   * views are not contiguous.
   */
  protected ProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, ConstraintLayout clearCartButton, ConstraintLayout topLayout,
      ConstraintLayout bannerLayout, ConstraintLayout cartContentLayout, ConstraintLayout cardLayout,
      ConstraintLayout summaryLayout, ConstraintLayout addressLayout,
      ConstraintLayout appliedPromoCodeLayout, ConstraintLayout detailsLayout, ConstraintLayout savingsDetailsLayout,
      ConstraintLayout actionLayout, CustomEditText promoCodeEditText, AppCompatImageView backIcon,
      AppCompatImageView menuIcon, View separatorView, AppCompatImageView closeIcon,
      AppCompatImageView removePromoCodeButton, AppCompatImageView logoIcon, NestedScrollView scrollView,
      RecyclerView productList, RecyclerView recommendationList, CustomShimmerView shimmerView,
      TextInputLayout promoCodeInputLayout, View bottomView, AppCompatTextView appliedPromoCodeText,
      AppCompatTextView subtitleText, AppCompatTextView applyPromoCodeButton, AppCompatTextView itemTotalValue,
      AppCompatTextView totalToPayValue, AppCompatTextView caption3, AppCompatTextView currencyNoteText,
      AppCompatTextView discountValue, AppCompatTextView caption6, AppCompatTextView recommendationTitle,
      AppCompatTextView caption8, AppCompatTextView proceedToPayButton, AppCompatTextView promoCodeTitle,
      AppCompatTextView savingsDetailsText, AppCompatTextView shippingValue, AppCompatTextView taxValue,
      AppCompatTextView caption14, AppCompatTextView tipValue, AppCompatTextView tipLabel,
      AppCompatTextView totalValue, AppCompatTextView cartSpanText, AppCompatTextView bottomCurrencyNoteText,
      AppCompatTextView discountLabel) {
    // Java requires this call first; the three leading arguments reach ViewDataBinding as given
    // and are not stored here.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned exactly once below; a dropped assignment fails to compile,
    // but pointing a parameter at the wrong field of the same type does not.
    this.overlayView = overlayView;
    this.clearCartButton = clearCartButton;
    this.topLayout = topLayout;
    this.bannerLayout = bannerLayout;
    this.cartContentLayout = cartContentLayout;
    this.cardLayout = cardLayout;
    this.summaryLayout = summaryLayout;
    this.addressLayout = addressLayout;
    this.appliedPromoCodeLayout = appliedPromoCodeLayout;
    this.detailsLayout = detailsLayout;
    this.savingsDetailsLayout = savingsDetailsLayout;
    this.actionLayout = actionLayout;
    this.promoCodeEditText = promoCodeEditText;
    this.backIcon = backIcon;
    this.menuIcon = menuIcon;
    this.separatorView = separatorView;
    this.closeIcon = closeIcon;
    this.removePromoCodeButton = removePromoCodeButton;
    this.logoIcon = logoIcon;
    this.scrollView = scrollView;
    this.productList = productList;
    this.recommendationList = recommendationList;
    this.shimmerView = shimmerView;
    this.promoCodeInputLayout = promoCodeInputLayout;
    this.bottomView = bottomView;
    this.appliedPromoCodeText = appliedPromoCodeText;
    this.subtitleText = subtitleText;
    this.applyPromoCodeButton = applyPromoCodeButton;
    // Each captionN parameter goes to the field with the same N. Adding a caption in the middle
    // means renumbering the field, the parameter and this assignment together; for example,
    // inserting one after discountValue turns caption6 to bottomCurrencyNoteText into recommendationTitle to caption20.
    this.itemTotalValue = itemTotalValue;
    this.totalToPayValue = totalToPayValue;
    this.caption3 = caption3;
    this.currencyNoteText = currencyNoteText;
    this.discountValue = discountValue;
    this.caption6 = caption6;
    this.recommendationTitle = recommendationTitle;
    this.caption8 = caption8;
    this.proceedToPayButton = proceedToPayButton;
    this.promoCodeTitle = promoCodeTitle;
    this.savingsDetailsText = savingsDetailsText;
    this.shippingValue = shippingValue;
    this.taxValue = taxValue;
    this.caption14 = caption14;
    this.tipValue = tipValue;
    this.tipLabel = tipLabel;
    this.totalValue = totalValue;
    this.cartSpanText = cartSpanText;
    this.bottomCurrencyNoteText = bottomCurrencyNoteText;
    this.discountLabel = discountLabel;
  }
}
