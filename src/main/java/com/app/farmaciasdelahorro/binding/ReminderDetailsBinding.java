/*
 * Wires a reminder summary layout that has no data variables: the constructor maps ten views by
 * id, passes them to SummaryBinding2 and keeps the root ConstraintLayout. The dirty flag only
 * records that a pass is pending, and executeBindings clears it without writing to any view.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class ReminderDetailsBinding extends SummaryBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.txt_date, 1);
    sViewsWithIds.put(R.id.txt_amount, 2);
    sViewsWithIds.put(R.id.txt_product_name, 3);
    sViewsWithIds.put(R.id.txt_frequency, 4);
    sViewsWithIds.put(R.id.txt_cancel, 5);
    sViewsWithIds.put(R.id.txt_start_date, 6);
    sViewsWithIds.put(R.id.button_next, 7);
    sViewsWithIds.put(R.id.txt_next, 8);
    sViewsWithIds.put(R.id.img_next, 9);
    sViewsWithIds.put(R.id.bottom_line, 10);
  }
  private final ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ReminderDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eleven slots: the root at 0 and the ten ids at 1 to 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ReminderDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the alphabetical order of the view ids, bottom_line first and
    // txt_start_date last, not slot order; a new view must be inserted at the matching position
    // both here and in the superclass constructor.
    super(bindingComponent, root, 0
      , (android.view.View) bindings[10]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 1 is used, because there is no variable to track.
        mDirtyFlags = 1;
    }
    requestRebind();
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
  protected void executeBindings() {
    // Clearing under the same lock as invalidateAll makes hasPendingBindings report false until
    // the next invalidation.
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
