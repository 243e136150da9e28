/*
 * Holds a nested CouponBinding, a RecyclerView and a divider View of one layout, each stored once
 * by the protected constructor.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithIncludeBinding extends ViewDataBinding {
  /**
   * A binding object, not a View; the included header's views are reached through this object's
   * fields.
   */
  @NonNull
  public final CouponBinding includedHeader;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final View divider;

  protected ListWithIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CouponBinding includedHeader, RecyclerView itemList, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    this.itemList = itemList;
    this.divider = divider;
  }
}
