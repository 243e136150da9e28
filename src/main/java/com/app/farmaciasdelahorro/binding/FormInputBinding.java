/*
 * Binds a layout that holds several groups of references. There are two ConstraintLayout sections,
 * four TextInputEditText inputs named et1 to et4, and the country-code and mobile-number fields
 * with their TextInputLayout wrappers. A nested toolbar binding, labels, error, resend, save and
 * verify texts, a plain view and a delete icon complete the set. The protected constructor
 * forwards the base arguments to ViewDataBinding and stores each of the 22 references once in a
 * public final field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

public abstract class FormInputBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutEditMobile;

  @NonNull
  public final ConstraintLayout layoutVerifyOtp;

  /**
   * et1 to et4 are four same-typed inputs passed one after another. Which view each field holds
   * depends only on the caller's argument order.
   */
  @NonNull
  public final TextInputEditText et1;

  @NonNull
  public final TextInputEditText et2;

  @NonNull
  public final TextInputEditText et3;

  @NonNull
  public final TextInputEditText et4;

  /**
   * etCountryCode is an AppCompatTextView, not an edit-text type like et1 to et4 and
   * etCurrentMobile, even though it has the et prefix.
   */
  @NonNull
  public final AppCompatTextView etCountryCode;

  @NonNull
  public final CustomEditText etMobileNumber;

  @NonNull
  public final AppCompatEditText etCurrentMobile;

  /**
   * toolbar is a nested binding object rather than a view, and it is kept exactly as passed.
   */
  @NonNull
  public final IconLabelBinding2 toolbar;

  @NonNull
  public final TextInputLayout tilCountryCode;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView txtMobileLabel;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final AppCompatTextView txtError;

  @NonNull
  public final AppCompatTextView txtResend;

  @NonNull
  public final AppCompatTextView txtSaveButton;

  @NonNull
  public final AppCompatTextView txtVerify;

  /**
   * viewEditMobileNo is typed only as View, so it offers just the base View methods unless it is
   * cast.
   */
  @NonNull
  public final View viewEditMobileNo;

  @NonNull
  public final AppCompatImageView imgDelete;

  /**
   * Takes 22 references after the three base arguments, in field order. Runs of the same type sit
   * together: et1 to et4, labelOne to labelFour, and txtError to txtVerify. An argument shifted
   * within one of these runs compiles and binds the wrong view.
   */
  protected FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutEditMobile, ConstraintLayout layoutVerifyOtp, TextInputEditText et1,
      TextInputEditText et2, TextInputEditText et3, TextInputEditText et4,
      AppCompatTextView etCountryCode, CustomEditText etMobileNumber, AppCompatEditText etCurrentMobile,
      IconLabelBinding2 toolbar, TextInputLayout tilCountryCode, AppCompatTextView labelOne,
      AppCompatTextView txtMobileLabel, AppCompatTextView labelThree, AppCompatTextView labelFour,
      TextInputLayout tilMobileNumber, AppCompatTextView txtError, AppCompatTextView txtResend,
      AppCompatTextView txtSaveButton, AppCompatTextView txtVerify, View viewEditMobileNo,
      AppCompatImageView imgDelete) {
    // Arguments are stored without a null check, so each @NonNull holds only as far as the caller
    // honours it.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEditMobile = layoutEditMobile;
    this.layoutVerifyOtp = layoutVerifyOtp;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.etCountryCode = etCountryCode;
    this.etMobileNumber = etMobileNumber;
    this.etCurrentMobile = etCurrentMobile;
    this.toolbar = toolbar;
    this.tilCountryCode = tilCountryCode;
    this.labelOne = labelOne;
    this.txtMobileLabel = txtMobileLabel;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.tilMobileNumber = tilMobileNumber;
    this.txtError = txtError;
    this.txtResend = txtResend;
    this.txtSaveButton = txtSaveButton;
    this.txtVerify = txtVerify;
    this.viewEditMobileNo = viewEditMobileNo;
    this.imgDelete = imgDelete;
  }
}
