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

/**
 * Holds a CustomEditText inside a Material TextInputLayout and a RecyclerView, plus the
 * surrounding layouts. All twelve fields are final and must be non-null.
 */
public abstract class SearchFormBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final CustomEditText searchInput;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * rootLayout and contentLayout are both ConstraintLayout, and dividerView and bottomDivider are
   * both View. Swapping either pair compiles but binds the wrong view. inputLayout is the last
   * argument, not next to searchInput.
   */
  protected SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, AppCompatTextView headerText,
      CustomEditText searchInput, AppCompatImageView clearIcon, AppCompatImageView searchIcon,
      View dividerView, RecyclerView resultsList, View bottomDivider, AppCompatTextView emptyText,
      AppCompatTextView helperText, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.dividerView = dividerView;
    this.resultsList = resultsList;
    this.bottomDivider = bottomDivider;
    this.emptyText = emptyText;
    this.helperText = helperText;
    this.inputLayout = inputLayout;
  }
}
