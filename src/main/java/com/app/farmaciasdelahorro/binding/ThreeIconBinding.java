/*
 * Exposes three icons, three text views and three divider views as public final fields. It also
 * declares a nullable Reminder slot, which a concrete subclass binds through setItem.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.Reminder;

public abstract class ThreeIconBinding extends ViewDataBinding {

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final androidx.appcompat.widget.AppCompatImageView iconCenter;

  public final androidx.appcompat.widget.AppCompatImageView iconLeft;

  public final androidx.appcompat.widget.AppCompatImageView iconRight;

  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  public final androidx.appcompat.widget.AppCompatTextView valueText;

  /**
   * As an object field it starts null, so readers must handle the empty case.
   */
  @Nullable

  protected Reminder item;

  /**
   * The parameters run: icons left, center and right, then title, subtitle and value, then the
   * three dividers. The fields declare the dividers first, so subclasses must pass views in this
   * parameter order.
   */
  protected ThreeIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView iconLeft,
      androidx.appcompat.widget.AppCompatImageView iconCenter,
      androidx.appcompat.widget.AppCompatImageView iconRight,
      androidx.appcompat.widget.AppCompatTextView titleText,
      androidx.appcompat.widget.AppCompatTextView subtitleText,
      androidx.appcompat.widget.AppCompatTextView valueText, View divider1, View divider2,
      View divider3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.iconCenter = iconCenter;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  /**
   * Abstract, so each concrete binding decides how a Reminder, or null, is applied to the views.
   */
  public abstract void setItem(@Nullable Reminder Item);
}
