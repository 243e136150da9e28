/*
 * Maps a root ConstraintLayout, four text views and one plain view into the PriceTextBinding
 * fields. After mapBindings fills a six-slot array, the private constructor casts each slot, tags
 * the root with this binding and calls invalidateAll. The bind that invalidateAll requests just
 * clears the dirty flag, because nothing is bound to variables.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class DeleteDialogBinding extends PriceTextBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  private long dirtyFlags;

  private final ConstraintLayout rootLayout;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.view_top_half_round, 1);
    viewsWithIds.put(R.id.txt_delete_title, 2);
    viewsWithIds.put(R.id.txt_message, 3);
    viewsWithIds.put(R.id.txt_keep, 4);
    viewsWithIds.put(R.id.txt_delete, 5);
  }

  public DeleteDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // A nonzero flag means pending: the constructor and invalidateAll set it, and only
    // executeBindings resets it.
    synchronized(this) {
      if(dirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  private DeleteDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The four text views go first in slot order 5, 2, 4, 3, and the plain view from slot 1
    // (view_top_half_round) goes last, matching the parent's parameter list.
    super(bindingComponent, root, 0
      , (AppCompatTextView) bindings[5]
      , (AppCompatTextView) bindings[2]
      , (AppCompatTextView) bindings[4]
      , (AppCompatTextView) bindings[3]
      , (View) bindings[1]
      );
    this.dirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapping read from the root; setRootTag then stores this binding on the
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flag
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
