/*
 * Abstract holder for twenty views of one layout, handed in once through the constructor and kept
 * in public final fields that callers reach directly. It declares no variables and no abstract
 * methods of its own. A subclass only has to pass the views and implement the abstract methods of
 * ViewDataBinding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.internal.BaselineLayout;

public abstract class ConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final BaselineLayout baselineContainer;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutMiddle;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutExtra;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatButton buttonAction;

  @NonNull
  public final AppCompatImageView imageRight;

  /**
   * Playback of this animation view is left to callers; nothing in this class starts or stops it.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView imageHeader;

  @NonNull
  public final AppCompatImageView imageFooter;

  @NonNull
  public final AppCompatTextView textHeading;

  @NonNull
  public final AppCompatTextView textBody;

  @NonNull
  public final AppCompatTextView textCaption;

  @NonNull
  public final AppCompatTextView textSubtitle;

  @NonNull
  public final AppCompatTextView textNote;

  @NonNull
  public final AppCompatTextView textPrice;

  @NonNull
  public final AppCompatTextView textTotal;

  @NonNull
  public final AppCompatTextView textOldPrice;

  /**
   * Parameters are assigned in this order: container, overlay, four layouts, left image, button,
   * right image, animation, header and footer images, then eight text views. Several neighbours
   * share a type, so a subclass that swaps two of them still compiles but fills the wrong fields.
   */
  protected ConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaselineLayout baselineContainer, View overlayView, ConstraintLayout layoutTop,
      ConstraintLayout layoutMiddle, ConstraintLayout layoutBottom, ConstraintLayout layoutExtra,
      AppCompatImageView imageLeft, AppCompatButton buttonAction, AppCompatImageView imageRight,
      LottieAnimationView animationView, AppCompatImageView imageHeader,
      AppCompatImageView imageFooter, AppCompatTextView textHeading, AppCompatTextView textBody,
      AppCompatTextView textCaption, AppCompatTextView textSubtitle, AppCompatTextView textNote,
      AppCompatTextView textPrice, AppCompatTextView textTotal, AppCompatTextView textOldPrice) {
    // The base class receives the root and the count of observable local fields before any view
    // field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.baselineContainer = baselineContainer;
    this.overlayView = overlayView;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.layoutExtra = layoutExtra;
    this.imageLeft = imageLeft;
    this.buttonAction = buttonAction;
    this.imageRight = imageRight;
    this.animationView = animationView;
    this.imageHeader = imageHeader;
    this.imageFooter = imageFooter;
    this.textHeading = textHeading;
    this.textBody = textBody;
    this.textCaption = textCaption;
    this.textSubtitle = textSubtitle;
    this.textNote = textNote;
    this.textPrice = textPrice;
    this.textTotal = textTotal;
    this.textOldPrice = textOldPrice;
  }
}
