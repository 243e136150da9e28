/*
 * Maps a root ConstraintLayout and twenty id-bearing views, among them image views, text views,
 * plain views, a RecyclerView and two BaselineLayouts, into the ProductListBinding fields.
 * mapBindings builds a 21-slot array, and the private constructor casts it in the parent's
 * parameter order, then tags the root and calls invalidateAll. With no variables, the dirty flag
 * alone marks a pending bind: invalidateAll sets it and requestRebind schedules executeBindings,
 * which clears it.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.BaselineLayout;

import mx.com.fahorro2.R;

public class ScheduleIntervalBinding extends ProductListBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  private long dirtyFlags;

  private final ConstraintLayout rootLayout;

  static {
    includes = null;
    // Ids fill slots 1 to 20 in the order listed, with slot 0 for the root; for example rv_day is
    // slot 6 and bl_end is slot 20.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.txt_daily, 1);
    viewsWithIds.put(R.id.img_radio_daily, 2);
    viewsWithIds.put(R.id.view_space_daily, 3);
    viewsWithIds.put(R.id.txt_selected_days_of_week, 4);
    viewsWithIds.put(R.id.img_radio_selected_day, 5);
    viewsWithIds.put(R.id.rv_day, 6);
    viewsWithIds.put(R.id.view_space_week_days, 7);
    viewsWithIds.put(R.id.txt_interval_of_day, 8);
    viewsWithIds.put(R.id.img_radio_interval_day, 9);
    viewsWithIds.put(R.id.img_minus, 10);
    viewsWithIds.put(R.id.txt_every_label, 11);
    viewsWithIds.put(R.id.txt_interval_of_day_cnt, 12);
    viewsWithIds.put(R.id.txt_days_label, 13);
    viewsWithIds.put(R.id.img_add, 14);
    viewsWithIds.put(R.id.view_space_interval_of_day, 15);
    viewsWithIds.put(R.id.txt_apply, 16);
    viewsWithIds.put(R.id.view_daily, 17);
    viewsWithIds.put(R.id.view_interval_of_days, 18);
    viewsWithIds.put(R.id.bl_start, 19);
    viewsWithIds.put(R.id.bl_end, 20);
  }

  public ScheduleIntervalBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to write into views, so a bind pass reduces to clearing the flag under
        // the lock.
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  private ScheduleIntervalBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are grouped by type, not slot: slots 20 and 19 (BaselineLayout) first, then five
    // images, the RecyclerView from slot 6, seven text views and five plain views. If any of these
    // view types changes in the layout, its cast throws here.
    super(bindingComponent, root, 0
      , (BaselineLayout) bindings[20]
      , (BaselineLayout) bindings[19]
      , (AppCompatImageView) bindings[14]
      , (AppCompatImageView) bindings[10]
      , (AppCompatImageView) bindings[2]
      , (AppCompatImageView) bindings[9]
      , (AppCompatImageView) bindings[5]
      , (RecyclerView) bindings[6]
      , (AppCompatTextView) bindings[16]
      , (AppCompatTextView) bindings[1]
      , (AppCompatTextView) bindings[13]
      , (AppCompatTextView) bindings[11]
      , (AppCompatTextView) bindings[8]
      , (AppCompatTextView) bindings[12]
      , (AppCompatTextView) bindings[4]
      , (View) bindings[17]
      , (View) bindings[18]
      , (View) bindings[3]
      , (View) bindings[15]
      , (View) bindings[7]
      );
    // Starts with all bits set; invalidateAll below replaces it with 1, so the binding is pending
    // from construction until the first executeBindings.
    this.dirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flag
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
