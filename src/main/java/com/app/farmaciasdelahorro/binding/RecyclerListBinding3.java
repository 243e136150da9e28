/*
 * Abstract holder for four views of one layout: a separator, a RecyclerView and two text views,
 * stored in public final fields.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding3 extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView emptyLabel;

  /**
   * The two text views come last and share a type, so a subclass that swaps them still compiles.
   */
  protected RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, RecyclerView recyclerList, AppCompatTextView titleLabel,
      AppCompatTextView emptyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.recyclerList = recyclerList;
    this.titleLabel = titleLabel;
    this.emptyLabel = emptyLabel;
  }
}
