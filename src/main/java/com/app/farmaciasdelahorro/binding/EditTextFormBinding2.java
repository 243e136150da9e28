/*
 * Binds a form layout made of a title, a search input, a nested search-bar binding, two
 * TextInputLayout wrappers and six labels. The protected constructor hands the base arguments to
 * ViewDataBinding and stores each reference once in a public final field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class EditTextFormBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * includedSearchBar holds a whole MultiFieldFormBinding, not a view. This class stores it
   * exactly as passed and neither creates nor replaces it.
   */
  @NonNull
  public final MultiFieldFormBinding includedSearchBar;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelSix;

  /**
   * labelOne to labelSix are six AppCompatTextView parameters in a row. Their position alone
   * decides which view each label field receives, so the caller's order must match.
   */
  protected EditTextFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatEditText searchInput,
      MultiFieldFormBinding includedSearchBar, TextInputLayout inputLayout,
      TextInputLayout passwordLayout, AppCompatTextView labelOne, AppCompatTextView labelTwo,
      AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive,
      AppCompatTextView labelSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.includedSearchBar = includedSearchBar;
    this.inputLayout = inputLayout;
    this.passwordLayout = passwordLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }
}
