/*
 * Maps a layout's root ConstraintLayout and four id-bearing children into the typed fields of
 * ImageTextBinding. mapBindings fills a five-slot array, and the private constructor casts the
 * slots and requests a first bind. The layout has no variables, so the dirty flag only records
 * that a rebind is pending until executeBindings clears it.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class CancelMessageBinding extends ImageTextBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  private long dirtyFlags;

  private final ConstraintLayout rootLayout;

  static {
    includes = null;
    // Slot 0 holds the root, so the four ids fill slots 1 to 4, which gives the count of 5 passed
    // to mapBindings.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.btn_cancel, 1);
    viewsWithIds.put(R.id.background, 2);
    viewsWithIds.put(R.id.img_logo, 3);
    viewsWithIds.put(R.id.txt_message, 4);
  }

  public CancelMessageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // Locked so this reset cannot interleave with the flag test in hasPendingBindings.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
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

  private CancelMessageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order, so slot 2 comes first; a cast
    // that does not match the layout's view type throws at construction.
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[2]
      , (AppCompatImageView) bindings[1]
      , (AppCompatImageView) bindings[3]
      , (AppCompatTextView) bindings[4]
      );
    this.dirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) bindings[0];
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
