/*
 * Binds a picker dialog with two NumberPickers for month and year, a title, cancel and select text
 * views and a top view, passing them to NumberPickerDialogBinding. No values are bound, so any
 * range or current value on the pickers has to be set by callers. The binding's own state is only
 * a dirty flag that invalidateAll raises and executeBindings lowers.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class MonthYearPickerBindingImpl extends NumberPickerDialogBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_top_half_round, 1);
    // The title uses the txt_delete_title id, here in slot 2.
    sViewsWithIds.put(R.id.txt_delete_title, 2);
    sViewsWithIds.put(R.id.np_month, 3);
    sViewsWithIds.put(R.id.np_year, 4);
    sViewsWithIds.put(R.id.txt_cancel, 5);
    sViewsWithIds.put(R.id.txt_select, 6);
  }

  private long mDirtyFlags = -1L;

  public MonthYearPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root plus ids 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private MonthYearPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // np_month in slot 3 and np_year in slot 4 come first because the arguments run in
    // alphabetical id order. Swapping the two casts would still compile and leave the pickers the
    // wrong way round.
    super(bindingComponent, root, 0
        , (android.widget.NumberPicker) bindings[3]
        , (android.widget.NumberPicker) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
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
          // 0x1 is the only bit used, and any non-zero value makes hasPendingBindings return true.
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
        // With zero local fields there is never an observable change to react to.
        return false;
    }
}
