/*
 * Maps a root ConstraintLayout and five text views from the layout into the FiveTextBinding
 * fields. mapBindings fills a six-slot array, and the private constructor casts the slots, tags
 * the root with this binding and requests a first bind. executeBindings then only clears the dirty
 * flag, because the layout declares no variables.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class ConfirmDialogBinding extends FiveTextBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  private long dirtyFlags;

  private final ConstraintLayout rootLayout;

  static {
    includes = null;
    // The root occupies slot 0, so the ids take slots 1 to 5 and mapBindings is asked for 6.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.txt_description, 1);
    viewsWithIds.put(R.id.txt_store_name, 2);
    viewsWithIds.put(R.id.txt_proceed, 3);
    viewsWithIds.put(R.id.btn_yes, 4);
    viewsWithIds.put(R.id.btn_no, 5);
  }

  public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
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

  private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the parent's parameter order, here 5, 4, 1, 3, 2 (btn_no, btn_yes,
    // txt_description, txt_proceed, txt_store_name); both buttons must be text views in the layout
    // or the casts throw.
    super(bindingComponent, root, 0
      , (AppCompatTextView) bindings[5]
      , (AppCompatTextView) bindings[4]
      , (AppCompatTextView) bindings[1]
      , (AppCompatTextView) bindings[3]
      , (AppCompatTextView) bindings[2]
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
