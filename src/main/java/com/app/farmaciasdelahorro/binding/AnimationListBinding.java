/*
 * Holds direct references to the views of one layout on top of the AndroidX data binding base
 * class. The views are a root and a container ConstraintLayout, ten item layouts, and nine each of
 * image views, Lottie animation views and text views. A subclass calls the protected constructor
 * once. The constructor hands the binding component, root view and observable-field count to
 * ViewDataBinding, then stores each view in a public final field. None of those fields can point
 * elsewhere after construction.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The class is abstract and its only constructor is protected, so an instance exists only through
 * a subclass. Every field is set exactly once, in that constructor.
 */
public abstract class AnimationListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout itemLayout1;

  @NonNull
  public final ConstraintLayout itemLayout2;

  @NonNull
  public final ConstraintLayout itemLayout3;

  @NonNull
  public final ConstraintLayout itemLayout4;

  @NonNull
  public final ConstraintLayout itemLayout5;

  @NonNull
  public final ConstraintLayout itemLayout6;

  @NonNull
  public final ConstraintLayout itemLayout7;

  @NonNull
  public final ConstraintLayout itemLayout8;

  @NonNull
  public final ConstraintLayout itemLayout9;

  /**
   * itemLayout10 has no partner in the other groups: icons, animations and texts stop at nine. A
   * loop that pairs groups by number must stop at 9, because there is no iconView10, animation10
   * or textView10.
   */
  @NonNull
  public final ConstraintLayout itemLayout10;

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
   * The nine Lottie views are stored as they are handed in. Nothing here loads, starts or stops an
   * animation on them, so that is left to whoever holds the binding.
   */
  @NonNull
  public final LottieAnimationView animation1;

  @NonNull
  public final LottieAnimationView animation2;

  @NonNull
  public final LottieAnimationView animation3;

  @NonNull
  public final LottieAnimationView animation4;

  @NonNull
  public final LottieAnimationView animation5;

  @NonNull
  public final LottieAnimationView animation6;

  @NonNull
  public final LottieAnimationView animation7;

  @NonNull
  public final LottieAnimationView animation8;

  @NonNull
  public final LottieAnimationView animation9;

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

  @NonNull
  public final AppCompatTextView textView9;

  /**
   * Takes 39 views after the three base arguments, in the same order as the fields: 2 root
   * layouts, 10 item layouts, then 9 icons, 9 animations and 9 texts in numeric order. Same-typed
   * parameters sit side by side, so an argument shifted by one still compiles and binds the wrong
   * view to a field.
   */
  protected AnimationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout containerLayout, ConstraintLayout itemLayout1,
      ConstraintLayout itemLayout2, ConstraintLayout itemLayout3, ConstraintLayout itemLayout4,
      ConstraintLayout itemLayout5, ConstraintLayout itemLayout6, ConstraintLayout itemLayout7,
      ConstraintLayout itemLayout8, ConstraintLayout itemLayout9, ConstraintLayout itemLayout10,
      AppCompatImageView iconView1, AppCompatImageView iconView2, AppCompatImageView iconView3,
      AppCompatImageView iconView4, AppCompatImageView iconView5, AppCompatImageView iconView6,
      AppCompatImageView iconView7, AppCompatImageView iconView8, AppCompatImageView iconView9,
      LottieAnimationView animation1, LottieAnimationView animation2,
      LottieAnimationView animation3, LottieAnimationView animation4,
      LottieAnimationView animation5, LottieAnimationView animation6,
      LottieAnimationView animation7, LottieAnimationView animation8,
      LottieAnimationView animation9, AppCompatTextView textView1, AppCompatTextView textView2,
      AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5,
      AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView textView8,
      AppCompatTextView textView9) {
    // Java requires this call to come first. It gives ViewDataBinding the root view and the number
    // of observable variables it tracks, and the view fields below do not change that count.
    super(_bindingComponent, _root, _localFieldCount);
    // No argument is checked for null, so the @NonNull on each field holds only if the caller
    // passes a real view.
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
    this.itemLayout5 = itemLayout5;
    this.itemLayout6 = itemLayout6;
    this.itemLayout7 = itemLayout7;
    this.itemLayout8 = itemLayout8;
    this.itemLayout9 = itemLayout9;
    this.itemLayout10 = itemLayout10;
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.iconView3 = iconView3;
    this.iconView4 = iconView4;
    this.iconView5 = iconView5;
    this.iconView6 = iconView6;
    this.iconView7 = iconView7;
    this.iconView8 = iconView8;
    this.iconView9 = iconView9;
    this.animation1 = animation1;
    this.animation2 = animation2;
    this.animation3 = animation3;
    this.animation4 = animation4;
    this.animation5 = animation5;
    this.animation6 = animation6;
    this.animation7 = animation7;
    this.animation8 = animation8;
    this.animation9 = animation9;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }
}
