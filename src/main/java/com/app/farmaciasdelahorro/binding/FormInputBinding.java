package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

/**
 * Holds a final reference to each view of one form layout. A subclass passes every view into the
 * constructor; this class neither looks them up nor inflates them.
 */
public abstract class FormInputBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CustomEditText notesInput;

  @NonNull
  public final AppCompatEditText codeInput;

  /**
   * This is the only field whose type is not a view; it arrives already built.
   */
  @NonNull
  public final IconLabelBinding2 includedHeader;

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
  public final TextInputLayout confirmLayout;

  @NonNull
  public final AppCompatTextView hintOne;

  @NonNull
  public final AppCompatTextView hintTwo;

  @NonNull
  public final AppCompatTextView hintThree;

  @NonNull
  public final AppCompatTextView hintFour;

  @NonNull
  public final View divider;

  /**
   * Arguments follow field order. Neighbours often share a type, such as the four
   * TextInputEditText inputs, so swapping two compiles and binds the wrong view.
   */
  protected FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainLayout, ConstraintLayout footerLayout, TextInputEditText nameInput,
      TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText addressInput,
      AppCompatTextView titleText, CustomEditText notesInput, AppCompatEditText codeInput,
      IconLabelBinding2 includedHeader, TextInputLayout passwordLayout, AppCompatTextView labelOne,
      AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour,
      TextInputLayout confirmLayout, AppCompatTextView hintOne, AppCompatTextView hintTwo,
      AppCompatTextView hintThree, AppCompatTextView hintFour, View divider) {
    // Java requires this call first. The base class gets the root view before any field below is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.footerLayout = footerLayout;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.titleText = titleText;
    this.notesInput = notesInput;
    this.codeInput = codeInput;
    this.includedHeader = includedHeader;
    this.passwordLayout = passwordLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.confirmLayout = confirmLayout;
    this.hintOne = hintOne;
    this.hintTwo = hintTwo;
    this.hintThree = hintThree;
    this.hintFour = hintFour;
    this.divider = divider;
  }
}
