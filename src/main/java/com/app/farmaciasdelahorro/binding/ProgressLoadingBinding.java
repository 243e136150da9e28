/*
 * Binds a layout made of a loading container, five ProgressBar widgets, a content layout, ten
 * icons, eight text views and two divider views. The protected constructor passes the base
 * arguments to ViewDataBinding. It then stores each of the 27 references once in a public final
 * field, and no field changes after that call.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The class is abstract and has only a protected constructor, so it exists only through a
 * subclass.
 */
public abstract class ProgressLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout loadingContainer;

  /**
   * The five progress bars are stored as given. Their visibility and progress are not touched
   * here, so showing or hiding the loading state is left to the caller.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconView1;

  @NonNull
  public final AppCompatImageView iconView2;

  @NonNull
  public final AppCompatImageView iconView3;

  @NonNull
  public final AppCompatImageView iconView4;

  @NonNull
  public final AppCompatImageView iconView5;

  @NonNull
  public final AppCompatImageView iconView6;

  @NonNull
  public final AppCompatImageView iconView7;

  @NonNull
  public final AppCompatImageView iconView8;

  @NonNull
  public final AppCompatImageView iconView9;

  /**
   * Icons run to ten but texts stop at eight, so iconView9 and iconView10 have no textView
   * partner. Code that pairs icons with texts by number must stop at 8.
   */
  @NonNull
  public final AppCompatImageView iconView10;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  /**
   * dividerTop and dividerBottom are typed only as View, so they offer just the base View methods
   * unless cast.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Takes 27 views after the three base arguments, in field order. The same-typed runs are 5
   * progress bars, 10 icons, 8 texts and 2 dividers. An argument shifted inside a run still
   * compiles but binds the wrong view.
   */
  protected ProgressLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout loadingContainer, ProgressBar progressBar1, ProgressBar progressBar2,
      ProgressBar progressBar3, ProgressBar progressBar4, ProgressBar progressBar5,
      ConstraintLayout contentLayout, AppCompatImageView iconView1, AppCompatImageView iconView2,
      AppCompatImageView iconView3, AppCompatImageView iconView4, AppCompatImageView iconView5,
      AppCompatImageView iconView6, AppCompatImageView iconView7, AppCompatImageView iconView8,
      AppCompatImageView iconView9, AppCompatImageView iconView10, AppCompatTextView textView1,
      AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4,
      AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7,
      AppCompatTextView textView8, View dividerTop, View dividerBottom) {
    // This must be the first statement. It passes the binding component, root view and local
    // observable-field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContainer = loadingContainer;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.contentLayout = contentLayout;
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.iconView3 = iconView3;
    this.iconView4 = iconView4;
    this.iconView5 = iconView5;
    this.iconView6 = iconView6;
    this.iconView7 = iconView7;
    this.iconView8 = iconView8;
    this.iconView9 = iconView9;
    this.iconView10 = iconView10;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }
}
