/*
 * Binds a RecyclerView, four text views and a divider view of one layout. The protected
 * constructor forwards the base arguments to ViewDataBinding and stores each reference once in a
 * public final field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * itemsList gets no adapter or layout manager here, so it shows no items until a caller sets
   * both.
   */
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final View divider;

  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView footerText, RecyclerView itemsList,
      AppCompatTextView emptyText, AppCompatTextView actionText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.footerText = footerText;
    this.itemsList = itemsList;
    this.emptyText = emptyText;
    this.actionText = actionText;
    this.divider = divider;
  }
}
