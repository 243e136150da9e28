/*
 * Keeps final references to a header View, a ConstraintLayout, two image views, a Lottie animation
 * view, a RecyclerView and a footer text view of one layout, all set once by the protected
 * constructor; unlike LottieBinding it holds no bindable model.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieListBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so any View subclass can be passed here, and code that needs more than
   * View methods on it has to cast.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView footerText;

  protected LottieListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, ConstraintLayout contentLayout, AppCompatImageView iconOne,
      AppCompatImageView iconTwo, LottieAnimationView animationView, RecyclerView listView,
      AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.contentLayout = contentLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.animationView = animationView;
    this.listView = listView;
    this.footerText = footerText;
  }
}
