/*
 * Holds final references to a list screen: a constraint-layout root, an image view, a
 * RecyclerView, a divider and an empty-state text, each set once by the constructor.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("all")
public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * A RecyclerView lays out no items until it has both an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Parameters bind by position; the three leading ones differ in type, so a swap among them fails
   * to compile.
   */
  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView iconView, RecyclerView itemsList,
      View dividerView, AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.itemsList = itemsList;
    this.dividerView = dividerView;
    this.emptyText = emptyText;
  }
}
