/*
 * Holds final references to a search screen: an editable input, a search icon, a results
 * RecyclerView, an empty-state text and a divider, each assigned once by the constructor.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("all")
public abstract class SearchListBinding extends ViewDataBinding {
  /**
   * An editable field, so the text typed into it is read back through getText.
   */
  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final View dividerView;

  /**
   * Apart from dividerView, which accepts any View, each parameter has its own type, so a swap of
   * two arguments fails to compile instead of binding the wrong view.
   */
  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText searchInput, AppCompatImageView searchIcon, RecyclerView resultsList,
      AppCompatTextView emptyText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.resultsList = resultsList;
    this.emptyText = emptyText;
    this.dividerView = dividerView;
  }
}
