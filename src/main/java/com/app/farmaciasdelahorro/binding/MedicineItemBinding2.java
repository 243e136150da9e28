/*
 * Binds a SyncCheckpoint to a list row: setItem stores it, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings later writes the item's token into titleText. The two image views
 * are found by id and passed to ItemHeaderBinding along with titleText, while the root
 * ConstraintLayout is kept here. One long of dirty flags, guarded by synchronized(this), carries
 * changes from the setter to the binding pass.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.SyncCheckpoint;

import mx.com.fahorro2.R;

public class MedicineItemBinding2 extends ItemHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_medicine, 2);
    sViewsWithIds.put(R.id.img_reminder_status, 3);
  }
  private final ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public MedicineItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0, titleText at 1 and the two images at 2 and 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MedicineItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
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
  public void setItem(SyncCheckpoint Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags in one locked step means a setItem that lands mid-pass sets
      // its bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemToken = null;
    com.app.farmaciasdelahorro.model.SyncCheckpoint item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



            // A null item leaves itemToken null, and setText then receives null.
            if (item != null) {
              // read item.token
              itemToken = item.getToken();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemToken);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR names no id for this layout's variable, so no id sets it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
