package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.fahorro2.R;

/**
 * Binds fragment_antigen_booking_summary, the class DataBinderMapperImpl names for that layout.
 * The kit container (slot 1) holds the item_order_product include, whose binding lands in slot 2.
 */
public class OrderDetailsBinding3 extends CartSummaryBinding2 {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  private long dirtyFlags;

  private final ConstraintLayout rootLayout;

  static {
    includes = new ViewDataBinding.IncludedLayouts(18);
    includes.setIncludes(1, new String[] {"item_order_product"}, new int[] {2}, new int[] {R.layout.item_order_product});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.cl_appointment_header, 3);
    viewsWithIds.put(R.id.txt_appointments_count, 4);
    viewsWithIds.put(R.id.txt_edit_slots, 5);
    viewsWithIds.put(R.id.cl_store_details, 6);
    viewsWithIds.put(R.id.txt_name, 7);
    viewsWithIds.put(R.id.txt_address, 8);
    viewsWithIds.put(R.id.txt_patient_details, 9);
    viewsWithIds.put(R.id.rv_patient_details, 10);
    viewsWithIds.put(R.id.view_product_empty_state, 11);
    viewsWithIds.put(R.id.txt_empty_state, 12);
    viewsWithIds.put(R.id.txt_empty_sub_state, 13);
    viewsWithIds.put(R.id.cl_totals, 14);
    viewsWithIds.put(R.id.txt_total_amount, 15);
    viewsWithIds.put(R.id.txt_proceed, 16);
    viewsWithIds.put(R.id.view_loading, 17);
  }

  public OrderDetailsBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
  }

  private OrderDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (View) bindings[11]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[14]
        , (CardAnimationBinding) bindings[2]
        , (RecyclerView) bindings[10]
        , (View) bindings[17]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[15]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[16]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[13]
        );
    this.dirtyFlags = -1;
    this.summaryLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.bannerSection);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    executeBindingsOn(bannerSection);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) return true;
    }
    return bannerSection.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    bannerSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
