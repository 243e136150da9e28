/*
 * Binds a small layout of a root ConstraintLayout and one time label text, found by id at slot 1.
 * No value is bound: executeBindings only resets the dirty flags, and invalidateAll queues a pass
 * that does just that.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class TimeLabelBinding extends RootTitleBinding
{

  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  
  private static final SparseIntArray VIEW_IDS;
  
  private long mDirtyFlags = -1L;
  
  // View ids mapped to their slot in the bindings array
  static {
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    // Slot 0 is the root, found by its tag; only the time label needs an id.
    VIEW_IDS.put(R.id.txt_time_label, 1);
  }
  
  public TimeLabelBinding(DataBindingComponent component, View view) {
    // The array size 2 covers the root and the one labelled view.
    this(component, view, ViewDataBinding.mapBindings(component, view, 2, INCLUDES, VIEW_IDS));
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks a pending rebind, since executeBindings checks no bits.
      mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  private TimeLabelBinding(DataBindingComponent component, View view, Object[] objects) {
    // Unlike the other bindings, the root from slot 0 goes to the superclass, so rootLayout here
    // is an inherited field.
    super(component, view, 0, (ConstraintLayout)objects[0], (AppCompatTextView)objects[1]);
    // The root's tag was only needed for mapBindings to find it, so it is cleared.
    rootLayout.setTag(null);
    setRootTag(view);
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
