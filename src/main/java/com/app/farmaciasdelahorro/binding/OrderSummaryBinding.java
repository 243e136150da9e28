/*
 * Binds an order summary row holding date, amount, order number, currency and item texts, a next
 * button, and a bar marked exclusive online. Thirteen views come from ids at slots 1 to 13, with
 * the root ConstraintLayout in slot 0. No variable feeds these views: executeBindings only resets
 * the dirty flags, and invalidateAll with requestRebind queues a pass that does just that.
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

public class OrderSummaryBinding extends CartBinding
{

  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  
  private static final SparseIntArray VIEW_IDS;
  
  /**
   * The root stays in this class because the superclass constructor does not take slot 0.
   */
  private final ConstraintLayout rootLayout;
  
  private long mDirtyFlags = -1L;
  
  // View ids mapped to their slot in the bindings array
  static {
    // No included layouts, so mapBindings relies on VIEW_IDS and the root's tag.
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.txt_date, 1);
    VIEW_IDS.put(R.id.txt_amount, 2);
    VIEW_IDS.put(R.id.txt_order_number, 3);
    VIEW_IDS.put(R.id.txt_currency_label, 4);
    VIEW_IDS.put(R.id.txt_items, 5);
    VIEW_IDS.put(R.id.button_next, 6);
    VIEW_IDS.put(R.id.txt_next, 7);
    VIEW_IDS.put(R.id.img_next, 8);
    VIEW_IDS.put(R.id.cl_exclusive_online_bar, 9);
    VIEW_IDS.put(R.id.exclu_const_img, 10);
    VIEW_IDS.put(R.id.img_exclusive_online_bar, 11);
    VIEW_IDS.put(R.id.txt_nexts, 12);
    VIEW_IDS.put(R.id.bottom_line, 13);
  }
  
  public OrderSummaryBinding(DataBindingComponent component, View view) {
    // The array size 14 is one more than the highest slot used (13).
    this(component, view, ViewDataBinding.mapBindings(component, view, 14, INCLUDES, VIEW_IDS));
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole pass here; hasPendingBindings then reports false.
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
      // Any nonzero value would do for the pending check, since executeBindings never tests
      // individual bits.
      mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  private OrderSummaryBinding(DataBindingComponent component, View view, Object[] objects) {
    // The order follows the superclass parameters: the bottom line view first, then the three
    // layouts, then one text and the image, then the remaining texts; a type that differs from the
    // layout throws ClassCastException.
    super(component, view, 0, (View)objects[13], (ConstraintLayout)objects[6], (ConstraintLayout)objects[9], (ConstraintLayout)objects[10], (AppCompatTextView)objects[11], (AppCompatImageView)objects[8], (AppCompatTextView)objects[2], (AppCompatTextView)objects[4], (AppCompatTextView)objects[1], (AppCompatTextView)objects[5], (AppCompatTextView)objects[7], (AppCompatTextView)objects[12], (AppCompatTextView)objects[3]);
    rootLayout = (ConstraintLayout)objects[0];
    // The root's tag was only needed for mapBindings to locate it, so it is cleared.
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
        // With a local field count of 0, no observable can report a change here.
        return false;
    }
}
