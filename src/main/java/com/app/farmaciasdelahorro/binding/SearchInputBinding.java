/*
 * Exposes a search bar's container, editable input field, and clear, search and cart icons as
 * public final fields, set once by a concrete subclass.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout container;

  /**
   * The only editable view here, so entered text is read from this AppCompatEditText.
   */
  public final androidx.appcompat.widget.AppCompatEditText inputField;

  public final androidx.appcompat.widget.AppCompatImageView clearIcon;

  public final androidx.appcompat.widget.AppCompatImageView searchIcon;

  public final androidx.appcompat.widget.AppCompatImageView cartIcon;

  /**
   * Parameter order matches the field order: container, input field, clear icon, search icon, cart icon.
   */
  protected SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      androidx.appcompat.widget.AppCompatEditText inputField,
      androidx.appcompat.widget.AppCompatImageView clearIcon,
      androidx.appcompat.widget.AppCompatImageView searchIcon,
      androidx.appcompat.widget.AppCompatImageView cartIcon) {
    // The ViewDataBinding arguments go up first, and then the five views are stored exactly as
    // passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.inputField = inputField;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.cartIcon = cartIcon;
  }
}
