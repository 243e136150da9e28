/*
 * Holds the views of a card: header, body, footer and extra ConstraintLayout sections, a Lottie
 * animation, a logo, a title, three icons and ten labels. Code can reach each view through a field
 * instead of a lookup. A concrete subclass finds the views and passes them up once through the
 * constructor. All twenty-two fields are public and final, and the class adds no binding logic
 * beyond what ViewDataBinding provides.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardAnimationBinding extends ViewDataBinding {

  /**
   * Typed as LottieAnimationView rather than as a plain image view, so Lottie's own methods are
   * available on it without a cast.
   */
  public final com.airbnb.lottie.LottieAnimationView animationView;

  public final androidx.constraintlayout.widget.ConstraintLayout bodyLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout extraLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  public final androidx.appcompat.widget.AppCompatImageView icon1;

  public final androidx.appcompat.widget.AppCompatImageView icon2;

  public final androidx.appcompat.widget.AppCompatImageView icon3;

  public final androidx.appcompat.widget.AppCompatTextView label1;

  public final androidx.appcompat.widget.AppCompatTextView label2;

  public final androidx.appcompat.widget.AppCompatTextView label3;

  public final androidx.appcompat.widget.AppCompatTextView label4;

  public final androidx.appcompat.widget.AppCompatTextView label5;

  public final androidx.appcompat.widget.AppCompatTextView label6;

  public final androidx.appcompat.widget.AppCompatTextView label7;

  public final androidx.appcompat.widget.AppCompatTextView label8;

  public final androidx.appcompat.widget.AppCompatTextView label9;

  public final androidx.appcompat.widget.AppCompatTextView label10;

  public final androidx.appcompat.widget.AppCompatImageView logoImage;

  /**
   * Typed only as View, so only View methods apply to it without a cast.
   */
  public final View overlay;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * The parameters run: overlay, the five layouts, logo, title, three icons, animation, then
   * labels 1 to 10. This differs from the field order, so a subclass passing views by position
   * must follow this parameter list.
   */
  protected CardAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay,
      androidx.constraintlayout.widget.ConstraintLayout bodyLayout,
      androidx.constraintlayout.widget.ConstraintLayout cardLayout,
      androidx.constraintlayout.widget.ConstraintLayout extraLayout,
      androidx.constraintlayout.widget.ConstraintLayout footerLayout,
      androidx.constraintlayout.widget.ConstraintLayout headerLayout,
      androidx.appcompat.widget.AppCompatImageView logoImage,
      androidx.appcompat.widget.AppCompatTextView titleText,
      androidx.appcompat.widget.AppCompatImageView icon1,
      androidx.appcompat.widget.AppCompatImageView icon2,
      androidx.appcompat.widget.AppCompatImageView icon3,
      com.airbnb.lottie.LottieAnimationView animationView,
      androidx.appcompat.widget.AppCompatTextView label1,
      androidx.appcompat.widget.AppCompatTextView label2,
      androidx.appcompat.widget.AppCompatTextView label3,
      androidx.appcompat.widget.AppCompatTextView label4,
      androidx.appcompat.widget.AppCompatTextView label5,
      androidx.appcompat.widget.AppCompatTextView label6,
      androidx.appcompat.widget.AppCompatTextView label7,
      androidx.appcompat.widget.AppCompatTextView label8,
      androidx.appcompat.widget.AppCompatTextView label9,
      androidx.appcompat.widget.AppCompatTextView label10) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored unchanged under the field of the same name, with no null check.
    this.animationView = animationView;
    this.bodyLayout = bodyLayout;
    this.cardLayout = cardLayout;
    this.extraLayout = extraLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.logoImage = logoImage;
    this.overlay = overlay;
    this.titleText = titleText;
  }
}
