/*
 * Binds an appointment card layout in which every view is found by id and no variable is bound.
 * The public constructor maps twelve view slots out of the inflated hierarchy and hands them to
 * the superclass in its own parameter order. executeBindings only clears the dirty flags, so
 * hasPendingBindings turns false after one pass without anything being written to the views.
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

public class AppointmentCardBinding extends SummaryBinding
{

  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  
  private static final SparseIntArray VIEW_IDS;
  
  private final ConstraintLayout rootLayout;
  
  private long mDirtyFlags = -1L;
  
  // View ids mapped to their slot in the bindings array
  static {
    // No included layouts, so mapBindings fills slots only from binding tags and the ids listed
    // below.
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    // Slot 0 is kept for the root, which mapBindings finds by its tag, so the ids start at slot 1.
    VIEW_IDS.put(R.id.cl_main, 1);
    VIEW_IDS.put(R.id.txt_test_name, 2);
    VIEW_IDS.put(R.id.txt_lab_name, 3);
    VIEW_IDS.put(R.id.txt_patient_name, 4);
    VIEW_IDS.put(R.id.img_time, 5);
    VIEW_IDS.put(R.id.txt_date, 6);
    VIEW_IDS.put(R.id.txt_store_time, 7);
    VIEW_IDS.put(R.id.txt_cancel_appointment, 8);
    VIEW_IDS.put(R.id.txt_reschedule_appointment, 9);
    VIEW_IDS.put(R.id.txt_cancel_message, 10);
    VIEW_IDS.put(R.id.underline, 11);
  }
  
  public AppointmentCardBinding(DataBindingComponent component, View view) {
    // The array size 12 is one more than the highest slot used (11); a smaller size would leave no
    // room for the underline view.
    this(component, view, ViewDataBinding.mapBindings(component, view, 12, INCLUDES, VIEW_IDS));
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
      // Any nonzero value reads as a pending rebind; this also replaces the -1 from the field
      // initializer during construction.
      mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  private AppointmentCardBinding(DataBindingComponent component, View view, Object[] objects) {
    // Each cast must match the view type in the layout, and the order follows the superclass
    // parameters, not the slot numbers, so slot 1 comes first, then slot 5, then slot 8.
    super(component, view, 0, (ConstraintLayout)objects[1], (AppCompatImageView)objects[5], (AppCompatTextView)objects[8], (AppCompatTextView)objects[10], (AppCompatTextView)objects[6], (AppCompatTextView)objects[3], (AppCompatTextView)objects[4], (AppCompatTextView)objects[9], (AppCompatTextView)objects[7], (AppCompatTextView)objects[2], (View)objects[11]);
    rootLayout = (ConstraintLayout)objects[0];
    rootLayout.setTag(null);
    setRootTag(view);
    // Queues the first binding pass; without it hasPendingBindings would still see -1 but no
    // rebind would be requested.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given a local field count of 0, so no observable is registered here
        // and there is no change to handle.
        return false;
    }
}
