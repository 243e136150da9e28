/*
 * Wraps a dialog layout whose root is a ConstraintLayout with five id'd views beneath it, none
 * tied to a bound expression. The public constructor maps the view tree into a six-slot array. The
 * private one hands the slots to LabelsBinding and tags the root. After that the only state is a
 * dirty flag that marks whether a scheduled rebind is still due, and executeBindings simply clears
 * it.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class DeleteConfirmBindingImpl extends LabelsBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mboundView0;

  static {
    sIncludes = null;
    // Each number is the index in the array mapBindings fills; index 0 is kept for the root, so
    // ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_top_half_round, 1);
    sViewsWithIds.put(R.id.txt_delete_title, 2);
    sViewsWithIds.put(R.id.txt_message, 3);
    sViewsWithIds.put(R.id.txt_add_another, 4);
    sViewsWithIds.put(R.id.txt_go_to_cart, 5);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1, which stays
   * until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public DeleteConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The slot count of 6 must be one more than the highest slot in sViewsWithIds, which is
    // txt_go_to_cart at 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DeleteConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the id names alphabetically, not the slots: txt_add_another in slot 4 comes
    // first and view_top_half_round in slot 1 comes last. A cast that does not match the layout's
    // view type throws ClassCastException here.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
