/*
 * Holds final references to a collapsing app-bar screen: the app bar, collapsing toolbar, toolbar
 * and title, four image views, a Lottie animation view and the main layout. Two fields are nested
 * bindings of types BottomCartViewBinding and ProductListBinding5, so the views inside them are
 * reached through toolbarContent and emptyState rather than as fields of this class.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

@SuppressWarnings("all")
public abstract class CollapsingToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomCartViewBinding toolbarContent;

  @NonNull
  public final ProductListBinding5 emptyState;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * In the parameter list, loadingAnimation sits between iconThree and iconFour, and four
   * parameters share the AppCompatImageView type. Any reordering must keep each image view in its
   * own slot, because a swap between them still compiles.
   */
  protected CollapsingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BottomCartViewBinding toolbarContent, ProductListBinding5 emptyState,
      ConstraintLayout mainLayout, AppCompatImageView iconOne, AppCompatImageView iconTwo,
      AppCompatImageView iconThree, LottieAnimationView loadingAnimation,
      AppCompatImageView iconFour, Toolbar toolbar, CollapsingToolbarLayout collapsingToolbar,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbarContent = toolbarContent;
    this.emptyState = emptyState;
    this.mainLayout = mainLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.loadingAnimation = loadingAnimation;
    this.iconFour = iconFour;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.titleText = titleText;
  }
}
