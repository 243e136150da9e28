/*
 * Shows an InfoCard's title and description in two text views. executeBindings snapshots and
 * clears the dirty flags under the lock, then reads the inherited viewModel and writes both texts
 * when bit 0 or bit 1 is set. invalidateAll sets bit 1, which the constructor uses for the first
 * pass, so the texts are written once at creation even with no card.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.InfoCard;

import mx.com.fahorro2.R;

public class BatchInfoBinding extends TitleBinding
{

  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  
  private static final SparseIntArray VIEW_IDS;
  
  private final ConstraintLayout rootLayout;
  
  private long mDirtyFlags = -1L;
  
  // View ids mapped to their slot in the bindings array
  static {
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    // Only slot 3 is found by id; slots 1 and 2 are the bound text views, located through their
    // binding tags.
    VIEW_IDS.put(R.id.txt_batch, 3);
  }
  
  public BatchInfoBinding(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 4, INCLUDES, VIEW_IDS));
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    } 
    InfoCard infoCard = viewModel;
    // Mask 0x3 covers bit 0 and bit 1; after invalidateAll, 2 & 3 = 2, so the texts are written.
    long l1 = dirtyFlags & 0x3L;
    String description = null;
    String title;
    if (l1 != 0L && infoCard != null) {
      title = infoCard.getTitle();
      description = infoCard.getDescription();
    } else {
      // With no card, both texts stay null and the views are cleared instead of keeping old
      // values.
      title = null;
    } 
    if (l1 != 0L) {
      // subtitleText receives the description and valueText receives the title.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, description);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(valueText, title);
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
      mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  private BatchInfoBinding(DataBindingComponent component, View view, Object[] objects) {
    super(component, view, 0, (AppCompatTextView)objects[3], (AppCompatTextView)objects[2], (AppCompatTextView)objects[1]);
    rootLayout = (ConstraintLayout)objects[0];
    rootLayout.setTag(null);
    // Tags are cleared on the views this class writes to, after mapBindings has used them to fill
    // their slots.
    subtitleText.setTag(null);
    valueText.setTag(null);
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
