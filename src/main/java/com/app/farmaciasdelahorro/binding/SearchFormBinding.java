/*
 * Holds final references to the views of one form layout (two ConstraintLayouts, an edit text with
 * its TextInputLayout, two image views, a list between two plain Views and three text views), set
 * once through the protected constructor by a concrete ViewDataBinding subclass.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

public abstract class SearchFormBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView tvWarningMessage;

  @NonNull
  public final CustomEditText etPassword;

  /**
   * clearIcon and searchIcon are adjacent AppCompatImageView parameters, so their order in the
   * call alone decides which icon each field gets.
   */
  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final View dividerView;

  /**
   * rvDeleteDetails is the only RecyclerView, so an argument of any other type in its slot fails
   * to compile.
   */
  @NonNull
  public final RecyclerView rvDeleteDetails;

  @NonNull
  public final View bottomDivider;

  /**
   * txtDeleteMyAccount and helperText are adjacent text parameters open to the same silent swap;
   * tvWarningMessage, the third text view, sits apart right after the two layouts.
   */
  @NonNull
  public final AppCompatTextView txtDeleteMyAccount;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final TextInputLayout tilPassword;

  /**
   * layoutContent and contentLayout are both ConstraintLayout, and dividerView and bottomDivider are
   * both View. Swapping either pair compiles but binds the wrong view. tilPassword is the last
   * argument, not next to etPassword.
   */
  protected SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutContent, ConstraintLayout contentLayout, AppCompatTextView tvWarningMessage,
      CustomEditText etPassword, AppCompatImageView clearIcon, AppCompatImageView searchIcon,
      View dividerView, RecyclerView rvDeleteDetails, View bottomDivider, AppCompatTextView txtDeleteMyAccount,
      AppCompatTextView helperText, TextInputLayout tilPassword) {
    // Java requires this call first; the three leading arguments go to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.contentLayout = contentLayout;
    this.tvWarningMessage = tvWarningMessage;
    this.etPassword = etPassword;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.dividerView = dividerView;
    this.rvDeleteDetails = rvDeleteDetails;
    this.bottomDivider = bottomDivider;
    this.txtDeleteMyAccount = txtDeleteMyAccount;
    this.helperText = helperText;
    this.tilPassword = tilPassword;
  }
}
