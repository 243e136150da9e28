/*
 * Declares an abstract view holder, with no bindable variable, for a layout built from a material
 * BaselineLayout, a separator, and header and body ConstraintLayouts. The layout also has six
 * images, a Lottie loading animation and seven texts. A subclass passes every view to the
 * protected constructor, which runs ViewDataBinding's setup and then stores each reference in a
 * public final field. Nothing else is held, so the class serves only as typed access to the views.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.internal.BaselineLayout;

public abstract class ShippingOptionsBinding extends ViewDataBinding {

  @NonNull
  public final BaselineLayout baselineLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final AppCompatImageView iconOneImage;

  @NonNull
  public final AppCompatImageView iconTwoImage;

  @NonNull
  public final AppCompatImageView iconThreeImage;

  @NonNull
  public final AppCompatImageView iconFourImage;

  /**
   * The animation sits between iconFourImage and iconFiveImage in the parameter list, so
   * subclasses must pass it in that position.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final AppCompatImageView iconFiveImage;

  @NonNull
  public final AppCompatImageView iconSixImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView optionOneText;

  @NonNull
  public final AppCompatTextView optionTwoText;

  @NonNull
  public final AppCompatTextView optionThreeText;

  @NonNull
  public final AppCompatTextView optionFourText;

  @NonNull
  public final AppCompatTextView optionFiveText;

  /**
   * Six image parameters and seven text parameters share types, so argument order is the only
   * guard against a subclass wiring one view into another's field.
   */
  protected ShippingOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaselineLayout baselineLayout, View separatorView, ConstraintLayout headerLayout,
      ConstraintLayout bodyLayout, AppCompatImageView iconOneImage,
      AppCompatImageView iconTwoImage, AppCompatImageView iconThreeImage,
      AppCompatImageView iconFourImage, LottieAnimationView loadingAnimation,
      AppCompatImageView iconFiveImage, AppCompatImageView iconSixImage,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView optionOneText, AppCompatTextView optionTwoText,
      AppCompatTextView optionThreeText, AppCompatTextView optionFourText,
      AppCompatTextView optionFiveText) {
    // The root and local field count go to ViewDataBinding before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.baselineLayout = baselineLayout;
    this.separatorView = separatorView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.iconOneImage = iconOneImage;
    this.iconTwoImage = iconTwoImage;
    this.iconThreeImage = iconThreeImage;
    this.iconFourImage = iconFourImage;
    this.loadingAnimation = loadingAnimation;
    this.iconFiveImage = iconFiveImage;
    this.iconSixImage = iconSixImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.optionOneText = optionOneText;
    this.optionTwoText = optionTwoText;
    this.optionThreeText = optionThreeText;
    this.optionFourText = optionFourText;
    this.optionFiveText = optionFiveText;
  }
}
