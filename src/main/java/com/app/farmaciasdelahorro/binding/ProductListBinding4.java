/*
 * Binds a product list screen holding a list, a filter bar with sort, filter and grid toggles, a
 * shimmer view and two included layouts: a bottom cart view and a search bar. The included
 * bindings get their own passes whenever this one runs, and they count toward pending state and
 * invalidation. The constructor registers both as contained bindings and clears the tags it used
 * to find the tagged views in slots 1 and 2.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

import mx.com.fahorro2.R;

public class ProductListBinding4 extends ShimmerHomeBinding
{

  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  
  private static final SparseIntArray VIEW_IDS;
  
  private final ConstraintLayout rootLayout;
  
  private final LinearLayout linearContainer;
  
  private long mDirtyFlags = -1L;
  
  // Included layouts and view ids mapped to their slot in the bindings array
  static {
    // The size 15 matches the binding slot count; the index passed to setIncludes is the slot of
    // the view that holds each include.
    INCLUDES = new ViewDataBinding.IncludedLayouts(15);
    // The bottom cart view sits directly in the root (index 0) and becomes slot 4.
    INCLUDES.setIncludes(0, new String[] { "bottom_cart_view" }, new int[] { 4 }, new int[] { R.layout.bottom_cart_view });
    // The search bar is included inside the view at slot 1 and becomes slot 3.
    INCLUDES.setIncludes(1, new String[] { "layout_packages_search_bar" }, new int[] { 3 }, new int[] { R.layout.layout_packages_search_bar });
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.rv_product_list, 5);
    VIEW_IDS.put(R.id.txt_legales, 6);
    VIEW_IDS.put(R.id.cv_filter_main_layout, 7);
    VIEW_IDS.put(R.id.cl_sort, 8);
    VIEW_IDS.put(R.id.vertical_line_one, 9);
    VIEW_IDS.put(R.id.cl_filter, 10);
    VIEW_IDS.put(R.id.vertical_line_two, 11);
    VIEW_IDS.put(R.id.cl_grid_and_list, 12);
    VIEW_IDS.put(R.id.grid, 13);
    VIEW_IDS.put(R.id.shimmerProductList, 14);
  }
  
  public ProductListBinding4(DataBindingComponent component, View view) {
    // The array size 15 is one more than the highest slot used (14).
    this(component, view, ViewDataBinding.mapBindings(component, view, 15, INCLUDES, VIEW_IDS));
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    } 
    // Both included bindings are run on each pass; this binding writes nothing of its own.
    ViewDataBinding.executeBindingsOn(includedSearch);
    ViewDataBinding.executeBindingsOn(toolbar);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true; 
    } 
    // Pending state is the OR of this binding's flags and both children, so any one of them being
    // dirty returns true.
    if (includedSearch.hasPendingBindings())
      return true; 
    if (toolbar.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 is the first bit above the two local fields; the value only needs to be nonzero,
      // since executeBindings tests no bits.
      mDirtyFlags = 4L;
    } 
    // Both children are invalidated before the rebind is requested, so the queued pass refreshes
    // all three.
    includedSearch.invalidateAll();
    toolbar.invalidateAll();
    requestRebind();
  }
  
  private ProductListBinding4(DataBindingComponent component, View view, Object[] objects) {
    // The local field count 2 covers the two included bindings; slots 3 and 4 are cast to their
    // binding types, not to views.
    super(component, view, 2, (BottomCartViewBinding)objects[4], (ConstraintLayout)objects[10], (ConstraintLayout)objects[12], (ConstraintLayout)objects[1], (ConstraintLayout)objects[8], (ConstraintLayout)objects[7], (AppCompatTextView)objects[13], (SearchInputBinding)objects[3], (RecyclerView)objects[5], (CustomShimmerView)objects[14], (AppCompatTextView)objects[6], (View)objects[9], (View)objects[11]);
    // Each included binding must be registered so it rebinds with this parent.
    setContainedBinding(toolbar);
    sortLayout.setTag(null);
    setContainedBinding(includedSearch);
    rootLayout = (ConstraintLayout)objects[0];
    rootLayout.setTag(null);
    // Slot 2 is found by tag and kept here because the superclass constructor does not take it.
    linearContainer = (LinearLayout)objects[2];
    linearContainer.setTag(null);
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
