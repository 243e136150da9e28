/*
 * Abstract holder for thirty-two views of one layout, each set once by the constructor into a
 * public final field. It declares no variables or abstract methods, so subclasses only pass the
 * views and implement the abstract methods of ViewDataBinding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final ConstraintLayout layoutPrice;

  @NonNull
  public final ConstraintLayout layoutStatus;

  @NonNull
  public final ConstraintLayout layoutActions;

  /**
   * The seven icon fields are AppCompatImageView, so image changes go through the usual ImageView
   * setters on these references.
   */
  @NonNull
  public final AppCompatImageView iconPrimary;

  @NonNull
  public final AppCompatImageView iconSecondary;

  @NonNull
  public final AppCompatImageView iconTertiary;

  @NonNull
  public final AppCompatImageView iconQuaternary;

  @NonNull
  public final AppCompatImageView iconQuinary;

  @NonNull
  public final AppCompatImageView iconSenary;

  @NonNull
  public final AppCompatImageView iconSeptenary;

  /**
   * dividerLine sits between the icons and the text views in the parameter list, apart from the
   * other plain views at the end.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView subtitleLabel;

  @NonNull
  public final AppCompatTextView priceLabel;

  @NonNull
  public final AppCompatTextView discountLabel;

  @NonNull
  public final AppCompatTextView sectionLabel;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatTextView dateLabel;

  @NonNull
  public final AppCompatTextView codeLabel;

  @NonNull
  public final AppCompatTextView statusLabel;

  @NonNull
  public final AppCompatTextView noteLabel;

  @NonNull
  public final AppCompatTextView totalLabel;

  @NonNull
  public final AppCompatTextView footerLabel;

  /**
   * The separators and spacers are plain View, so only View methods apply to them without a cast.
   */
  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View spacerStart;

  @NonNull
  public final View spacerEnd;

  @NonNull
  public final View spacerCenter;

  /**
   * The parameter order is seven layouts, seven icons, dividerLine, twelve text views, then five
   * plain views, 32 in all. Long runs share one type, so a swapped pair still compiles but fills
   * the wrong fields, and a subclass must pass views in exactly this order.
   */
  protected SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutHeader, ConstraintLayout layoutBody, ConstraintLayout layoutFooter,
      ConstraintLayout layoutDetail, ConstraintLayout layoutPrice, ConstraintLayout layoutStatus,
      ConstraintLayout layoutActions, AppCompatImageView iconPrimary,
      AppCompatImageView iconSecondary, AppCompatImageView iconTertiary,
      AppCompatImageView iconQuaternary, AppCompatImageView iconQuinary,
      AppCompatImageView iconSenary, AppCompatImageView iconSeptenary, View dividerLine,
      AppCompatTextView titleLabel, AppCompatTextView subtitleLabel, AppCompatTextView priceLabel,
      AppCompatTextView discountLabel, AppCompatTextView sectionLabel, AppCompatTextView nameLabel,
      AppCompatTextView dateLabel, AppCompatTextView codeLabel, AppCompatTextView statusLabel,
      AppCompatTextView noteLabel, AppCompatTextView totalLabel, AppCompatTextView footerLabel,
      View separatorTop, View separatorBottom, View spacerStart, View spacerEnd, View spacerCenter) {
    // The root and the local field count go to the base class before any field here is assigned;
    // the @NonNull marks are not checked, so each field takes whatever argument arrives.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.layoutBody = layoutBody;
    this.layoutFooter = layoutFooter;
    this.layoutDetail = layoutDetail;
    this.layoutPrice = layoutPrice;
    this.layoutStatus = layoutStatus;
    this.layoutActions = layoutActions;
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.iconTertiary = iconTertiary;
    this.iconQuaternary = iconQuaternary;
    this.iconQuinary = iconQuinary;
    this.iconSenary = iconSenary;
    this.iconSeptenary = iconSeptenary;
    this.dividerLine = dividerLine;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.priceLabel = priceLabel;
    this.discountLabel = discountLabel;
    this.sectionLabel = sectionLabel;
    this.nameLabel = nameLabel;
    this.dateLabel = dateLabel;
    this.codeLabel = codeLabel;
    this.statusLabel = statusLabel;
    this.noteLabel = noteLabel;
    this.totalLabel = totalLabel;
    this.footerLabel = footerLabel;
    // Assignments follow the parameter list, so a new field needs a parameter, an assignment and a
    // matching argument in every subclass call.
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.spacerStart = spacerStart;
    this.spacerEnd = spacerEnd;
    this.spacerCenter = spacerCenter;
  }
}
