package com.app.farmaciasdelahorro.binding;

import androidx.databinding.ViewDataBinding;

/**
 * Holds two text views, a RecyclerView and a divider, all final and set once here.
 */
public abstract class ListFooterBinding extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatTextView titleText;
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;
  public final androidx.recyclerview.widget.RecyclerView itemList;
  public final android.view.View dividerView;

  /**
   * titleText and subtitleText share a type, so swapping them in a subclass call still compiles.
   */
  protected ListFooterBinding(Object bindingComponent, android.view.View root_, int localFieldCount
    , androidx.appcompat.widget.AppCompatTextView titleText
    , androidx.appcompat.widget.AppCompatTextView subtitleText
    , androidx.recyclerview.widget.RecyclerView itemList
    , android.view.View dividerView
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
    this.dividerView = dividerView;
  }
}
