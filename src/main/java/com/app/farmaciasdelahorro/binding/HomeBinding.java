/*
 * Holds thirteen views of one layout as public final fields, giving callers typed access to each
 * view. It has no binding logic of its own: a subclass maps the views, passes them once to the
 * protected constructor and implements the ViewDataBinding methods.
 */
package com.app.farmaciasdelahorro.binding;

import androidx.databinding.ViewDataBinding;

public abstract class HomeBinding extends ViewDataBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  public final androidx.appcompat.widget.AppCompatImageView closeImage;
  public final android.widget.ProgressBar loadingBar;
  public final androidx.recyclerview.widget.RecyclerView topRecycler;
  public final androidx.recyclerview.widget.RecyclerView bottomRecycler;
  public final androidx.appcompat.widget.AppCompatTextView titleText;
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;
  public final androidx.appcompat.widget.AppCompatTextView priceText;
  public final androidx.appcompat.widget.AppCompatTextView actionText;
  public final android.view.View dividerView;
  public final android.view.View footerView;
  public final android.view.View spacerView;

  /**
   * Parameters arrive in field order; the two layouts, the two recyclers, the four text views and
   * the three plain views each share a type, so a subclass that swaps two of a kind still compiles
   * and assigns the wrong view.
   */
  protected HomeBinding(Object bindingComponent, android.view.View root_, int localFieldCount
    , androidx.constraintlayout.widget.ConstraintLayout headerLayout
    , androidx.constraintlayout.widget.ConstraintLayout contentLayout
    , androidx.appcompat.widget.AppCompatImageView closeImage
    , android.widget.ProgressBar loadingBar
    , androidx.recyclerview.widget.RecyclerView topRecycler
    , androidx.recyclerview.widget.RecyclerView bottomRecycler
    , androidx.appcompat.widget.AppCompatTextView titleText
    , androidx.appcompat.widget.AppCompatTextView subtitleText
    , androidx.appcompat.widget.AppCompatTextView priceText
    , androidx.appcompat.widget.AppCompatTextView actionText
    , android.view.View dividerView
    , android.view.View footerView
    , android.view.View spacerView
  ) {
    // Java requires this call first; ViewDataBinding sizes its array of field listeners by
    // localFieldCount.
    super(bindingComponent, root_, localFieldCount);
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
    this.loadingBar = loadingBar;
    this.topRecycler = topRecycler;
    this.bottomRecycler = bottomRecycler;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.actionText = actionText;
    this.dividerView = dividerView;
    this.footerView = footerView;
    this.spacerView = spacerView;
  }
}
