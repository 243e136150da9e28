/*
 * Shows a category's name as a section title above a list of products with a view-all text.
 * executeBindings snapshots and clears the dirty flags, reads the inherited viewModel and writes
 * the category name to titleText when bit 0 or bit 1 is set. invalidateAll sets bit 1, so the
 * title is written on the first pass even with no category set.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.callbacks.model.Category;

import mx.com.fahorro2.R;

public class ProductsSectionBinding extends RecyclerSectionBinding
{

  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  
  private static final SparseIntArray VIEW_IDS;
  
  private final ConstraintLayout rootLayout;
  
  private long mDirtyFlags = -1L;
  
  // View ids mapped to their slot in the bindings array
  static {
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    // Slot 1, the title text, is found by its binding tag; slots 2 and 3 come from these ids.
    VIEW_IDS.put(R.id.txt_view_all, 2);
    VIEW_IDS.put(R.id.rv_products, 3);
  }
  
  public ProductsSectionBinding(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 4, INCLUDES, VIEW_IDS));
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    } 
    Category category = viewModel;
    // Mask 0x3 tests bits 0 and 1; after invalidateAll, 2 & 3 = 2, so the title is updated.
    long l1 = dirtyFlags & 0x3L;
    String str = null;
    // With no category, the title is set to null and the old text is cleared.
    if (l1 != 0L && category != null)
      str = category.getCategoryName(); 
    if (l1 != 0L)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, str); 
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
      mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  private ProductsSectionBinding(DataBindingComponent component, View view, Object[] objects) {
    // The order follows the superclass parameters: the product list from slot 3, the title from
    // slot 1, then view-all from slot 2.
    super(component, view, 0, (RecyclerView)objects[3], (AppCompatTextView)objects[1], (AppCompatTextView)objects[2]);
    rootLayout = (ConstraintLayout)objects[0];
    rootLayout.setTag(null);
    // The title's tag is cleared after mapping because this view is the one the binding writes to.
    titleText.setTag(null);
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
