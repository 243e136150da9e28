/*
 * Exposes a row's filter icon, check icon and title text as public final fields. It also declares
 * a nullable ResultCode slot, and a concrete binding must accept a ResultCode through setFilter.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.ResultCode;

public abstract class IconTextBinding extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatImageView ivFilterIcon;

  public final androidx.appcompat.widget.AppCompatImageView ivCheck;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * As an object field it starts null, so any reader must handle the empty case.
   */
  @Nullable

  protected ResultCode contentBinding;

  protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivFilterIcon,
      androidx.appcompat.widget.AppCompatImageView ivCheck,
      androidx.appcompat.widget.AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFilterIcon = ivFilterIcon;
    this.ivCheck = ivCheck;
    this.titleText = titleText;
  }

  /**
   * Abstract, so each concrete binding decides how a ResultCode, or null, is applied to the three
   * views.
   */
  public abstract void setFilter(@Nullable ResultCode Model);
}
