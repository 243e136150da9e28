/*
 * Exposes a list RecyclerView, a text view and a footer view as public final fields, each set once
 * by the protected constructor that a subclass calls with views it has already mapped; no binding
 * logic lives here.
 */
package com.app.farmaciasdelahorro.binding;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerWithFooterBinding extends ViewDataBinding {

  public final androidx.recyclerview.widget.RecyclerView recyclerList;
  public final androidx.appcompat.widget.AppCompatTextView emptyText;
  public final android.view.View footerView;

  protected RecyclerWithFooterBinding(Object bindingComponent, android.view.View root_, int localFieldCount
    , androidx.recyclerview.widget.RecyclerView recyclerList
    , androidx.appcompat.widget.AppCompatTextView emptyText
    , android.view.View footerView
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.recyclerList = recyclerList;
    this.emptyText = emptyText;
    this.footerView = footerView;
  }
}
