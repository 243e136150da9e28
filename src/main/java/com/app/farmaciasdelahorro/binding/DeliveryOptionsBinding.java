/*
 * Binds a delivery options card with three option groups, each with a container, a button, an icon
 * and a selected-state icon, plus two separators. All fifteen views come from ids at slots 1 to
 * 15, and the CardView root takes slot 0. No variable is bound: executeBindings only resets the
 * dirty flags, so a rebind queued by invalidateAll finishes without touching the views.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class DeliveryOptionsBinding extends InfoRowBinding
{

  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  
  private static final SparseIntArray VIEW_IDS;
  
  /**
   * The CardView root is kept here because the superclass constructor is not given slot 0.
   */
  private final CardView rootLayout;
  
  private long mDirtyFlags = -1L;
  
  // View ids mapped to their slot in the bindings array
  static {
    // No included layouts, so every view except the root comes from VIEW_IDS.
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.cl_top_tabs_section, 1);
    VIEW_IDS.put(R.id.cl_click_and_collect, 2);
    VIEW_IDS.put(R.id.img_click_and_collect, 3);
    VIEW_IDS.put(R.id.btn_click_and_collect, 4);
    VIEW_IDS.put(R.id.img_click_and_collect_selected, 5);
    VIEW_IDS.put(R.id.separator_1, 6);
    VIEW_IDS.put(R.id.cl_subscriptions, 7);
    VIEW_IDS.put(R.id.img_subscription, 8);
    VIEW_IDS.put(R.id.btn_subscriptions, 9);
    VIEW_IDS.put(R.id.img_subscription_selected, 10);
    VIEW_IDS.put(R.id.separator_2, 11);
    VIEW_IDS.put(R.id.cl_home_delivery, 12);
    VIEW_IDS.put(R.id.img_home_delivery, 13);
    VIEW_IDS.put(R.id.btn_home_delivery, 14);
    VIEW_IDS.put(R.id.img_home_delivery_selected, 15);
  }
  
  public DeliveryOptionsBinding(DataBindingComponent component, View view) {
    // The array size 16 is one more than the highest slot used (15).
    this(component, view, ViewDataBinding.mapBindings(component, view, 16, INCLUDES, VIEW_IDS));
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags is all a binding pass does here; this is what makes hasPendingBindings
      // return false afterwards.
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
      // Setting a nonzero value marks the binding dirty so requestRebind has a pass to run.
      mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  private DeliveryOptionsBinding(DataBindingComponent component, View view, Object[] objects) {
    // The casts follow the superclass parameter order: the three buttons, then the three option
    // containers and the top section, then the six icons and the two separators; a type that
    // differs from the layout would throw ClassCastException here.
    super(component, view, 0, (AppCompatTextView)objects[4], (AppCompatTextView)objects[14], (AppCompatTextView)objects[9], (ConstraintLayout)objects[2], (ConstraintLayout)objects[12], (ConstraintLayout)objects[7], (ConstraintLayout)objects[1], (AppCompatImageView)objects[3], (AppCompatImageView)objects[5], (AppCompatImageView)objects[13], (AppCompatImageView)objects[15], (AppCompatImageView)objects[8], (AppCompatImageView)objects[10], (View)objects[6], (View)objects[11]);
    rootLayout = (CardView)objects[0];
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
        // With a local field count of 0, no observable can report a change.
        return false;
    }
}
