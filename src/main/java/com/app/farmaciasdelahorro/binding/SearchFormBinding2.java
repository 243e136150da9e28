/*
 * Abstract holder for a form-field layout: a title, a CustomEditText input with clear, eye,
 * calendar and drop icons, a country Spinner, email and phone TextInputLayouts, three labels and a
 * divider. The protected constructor stores each view once in a public final field. No layout
 * variable exists, so text, visibility and listeners come from callers.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

public abstract class SearchFormBinding2 extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatImageView closeIcon;

  public final CustomEditText inputField;

  public final AppCompatImageView clearIcon;

  public final AppCompatImageView eyeIcon;

  public final AppCompatImageView calendarIcon;

  public final AppCompatImageView dropIcon;

  /**
   * The only Spinner here; its entries come from an adapter that callers set.
   */
  public final Spinner countrySpinner;

  public final TextInputLayout emailLayout;

  public final TextInputLayout phoneLayout;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView labelThree;

  public final View divider;

  /**
   * clearIcon to dropIcon are four image views in a row, and labelOne to labelThree are three text
   * views in a row. Swapping two within either group compiles and binds the wrong view.
   */
  protected SearchFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatImageView closeIcon, CustomEditText inputField,
      AppCompatImageView clearIcon, AppCompatImageView eyeIcon, AppCompatImageView calendarIcon,
      AppCompatImageView dropIcon, Spinner countrySpinner, TextInputLayout emailLayout,
      TextInputLayout phoneLayout, AppCompatTextView labelOne, AppCompatTextView labelTwo,
      AppCompatTextView labelThree, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.inputField = inputField;
    this.clearIcon = clearIcon;
    this.eyeIcon = eyeIcon;
    this.calendarIcon = calendarIcon;
    this.dropIcon = dropIcon;
    this.countrySpinner = countrySpinner;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.divider = divider;
  }
}
