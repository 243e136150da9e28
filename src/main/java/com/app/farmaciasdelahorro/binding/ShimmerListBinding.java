package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a direct reference to each view of its layout. Every field is final and assigned once, in
 * the constructor.
 */
public abstract class ShimmerListBinding extends ViewDataBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

  public final androidx.appcompat.widget.AppCompatImageView imageLeft;

  public final androidx.appcompat.widget.AppCompatImageView imageRight;

  public final androidx.core.widget.NestedScrollView scrollView;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final com.app.farmaciasdelahorro.ui.utils.CustomShimmerView shimmerView;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  public final androidx.appcompat.widget.AppCompatTextView priceText;

  public final androidx.appcompat.widget.AppCompatTextView dateText;

  public final androidx.appcompat.widget.AppCompatTextView statusText;

  public final androidx.appcompat.widget.AppCompatTextView nameText;

  public final androidx.appcompat.widget.AppCompatTextView detailText;

  public final androidx.appcompat.widget.AppCompatTextView footerText;

  /**
   * containerLayout comes before bottomLayout here, unlike the field order. A subclass passing
   * views by position must follow this parameter list, not the field list.
   */
  protected ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout containerLayout,
      androidx.constraintlayout.widget.ConstraintLayout bottomLayout,
      androidx.appcompat.widget.AppCompatImageView imageLeft,
      androidx.appcompat.widget.AppCompatImageView imageRight,
      androidx.core.widget.NestedScrollView scrollView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.app.farmaciasdelahorro.ui.utils.CustomShimmerView shimmerView,
      androidx.appcompat.widget.AppCompatTextView titleText,
      androidx.appcompat.widget.AppCompatTextView subtitleText,
      androidx.appcompat.widget.AppCompatTextView priceText,
      androidx.appcompat.widget.AppCompatTextView dateText,
      androidx.appcompat.widget.AppCompatTextView statusText,
      androidx.appcompat.widget.AppCompatTextView nameText,
      androidx.appcompat.widget.AppCompatTextView detailText,
      androidx.appcompat.widget.AppCompatTextView footerText) {
    // The third argument is the number of observable local fields the base class tracks for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    // Views are stored exactly as passed. Nothing here checks for null, so a missing view only
    // fails where the field is first used.
    this.containerLayout = containerLayout;
    this.bottomLayout = bottomLayout;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.shimmerView = shimmerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.nameText = nameText;
    this.detailText = detailText;
    this.footerText = footerText;
  }
}
