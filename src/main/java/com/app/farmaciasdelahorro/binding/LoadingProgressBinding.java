/*
 * Abstract holder for eighteen views of one layout plus a bindable StoreBranch. The views are set
 * once through the constructor, and the model is set through the abstract setViewModel that a
 * subclass implements.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.StoreBranch;

public abstract class LoadingProgressBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * Both dividers are plain View, so only View methods apply to them without a cast.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView labelTitle;

  @NonNull
  public final AppCompatTextView labelSubtitle;

  @NonNull
  public final AppCompatTextView labelAmount;

  @NonNull
  public final AppCompatTextView labelDate;

  @NonNull
  public final AppCompatTextView labelStatus;

  @NonNull
  public final AppCompatTextView labelMessage;

  @NonNull
  public final AppCompatTextView labelAction;

  @Bindable
  protected StoreBranch viewModel;

  /**
   * The order is background, container, top and bottom dividers, six icons, progress bar, then
   * seven labels; a subclass can swap neighbours of one type without a compile error.
   */
  protected LoadingProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, ConstraintLayout layoutContainer, View dividerTop, View dividerBottom,
      AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
      AppCompatImageView iconFour, AppCompatImageView iconFive, AppCompatImageView iconSix,
      ProgressBar progressBar, AppCompatTextView labelTitle, AppCompatTextView labelSubtitle,
      AppCompatTextView labelAmount, AppCompatTextView labelDate, AppCompatTextView labelStatus,
      AppCompatTextView labelMessage, AppCompatTextView labelAction) {
    // The base class receives the root and the local field count before any field here is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.layoutContainer = layoutContainer;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.progressBar = progressBar;
    this.labelTitle = labelTitle;
    this.labelSubtitle = labelSubtitle;
    this.labelAmount = labelAmount;
    this.labelDate = labelDate;
    this.labelStatus = labelStatus;
    this.labelMessage = labelMessage;
    this.labelAction = labelAction;
  }

  public abstract void setViewModel(@Nullable StoreBranch viewModel);
}
