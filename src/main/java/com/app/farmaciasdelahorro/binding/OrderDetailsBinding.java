/*
 * Maps a large layout into the many CheckoutBinding fields: a root, three host views that each
 * hold one included layout, the three include bindings, and thirty-five id-bearing views.
 * mapBindings fills a 42-slot array. The private constructor casts every slot, registers the three
 * includes as contained bindings, clears tags and requests a first bind. Its own dirty flag
 * carries no variable data, so most of the work is forwarding: invalidateAll, hasPendingBindings
 * and executeBindings each visit includeBanner, includeSecond and includeFirst in turn.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class OrderDetailsBinding extends CheckoutBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  private long dirtyFlags;

  private final ConstraintLayout rootLayout;

  static {
    // Slot count 42 = root 1 + three host views (slots 1 to 3) + three included bindings (slots 4
    // to 6) + ids in slots 7 to 41.
    includes = new ViewDataBinding.IncludedLayouts(42);
    // Each host holds one include: slot 1 hosts item_order_product into slot 4, and slots 2 and 3
    // each host item_address into slots 5 and 6, so one layout backs two separate bindings.
    includes.setIncludes(1, new String[] {"item_order_product"}, new int[] {4}, new int[] {R.layout.item_order_product});
    includes.setIncludes(2, new String[] {"item_address"}, new int[] {5}, new int[] {R.layout.item_address});
    includes.setIncludes(3, new String[] {"item_address"}, new int[] {6}, new int[] {R.layout.item_address});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.top_separator, 7);
    viewsWithIds.put(R.id.cl_store_details, 8);
    viewsWithIds.put(R.id.txt_name, 9);
    viewsWithIds.put(R.id.txt_address, 10);
    viewsWithIds.put(R.id.txt_patient_details, 11);
    viewsWithIds.put(R.id.cl_txt_patient_details, 12);
    viewsWithIds.put(R.id.cl_patient_details, 13);
    viewsWithIds.put(R.id.txt_date_and_time_label, 14);
    viewsWithIds.put(R.id.txt_date_and_time, 15);
    viewsWithIds.put(R.id.img_edit_details, 16);
    viewsWithIds.put(R.id.txt_folio_number_label, 17);
    viewsWithIds.put(R.id.txt_folio_number, 18);
    viewsWithIds.put(R.id.txt_patient_name_label, 19);
    viewsWithIds.put(R.id.txt_patient_name, 20);
    viewsWithIds.put(R.id.txt_gender_label, 21);
    viewsWithIds.put(R.id.txt_gender, 22);
    viewsWithIds.put(R.id.txt_birth_date_label, 23);
    viewsWithIds.put(R.id.txt_birth_date, 24);
    viewsWithIds.put(R.id.txt_nationality_label, 25);
    viewsWithIds.put(R.id.txt_nationality, 26);
    viewsWithIds.put(R.id.txt_phone_no_label, 27);
    viewsWithIds.put(R.id.txt_phone_no, 28);
    viewsWithIds.put(R.id.txt_email_label, 29);
    viewsWithIds.put(R.id.txt_email, 30);
    viewsWithIds.put(R.id.txt_origin_label, 31);
    viewsWithIds.put(R.id.txt_mexican_resident, 32);
    viewsWithIds.put(R.id.txt_is_mexican_resident, 33);
    viewsWithIds.put(R.id.txt_stay_address_label, 34);
    viewsWithIds.put(R.id.txt_home_address_label, 35);
    viewsWithIds.put(R.id.txt_home_address, 36);
    viewsWithIds.put(R.id.bottom_separator_pd, 37);
    viewsWithIds.put(R.id.bottom_separator, 38);
    viewsWithIds.put(R.id.cl_proceed_to_pay, 39);
    viewsWithIds.put(R.id.txt_edit_slots, 40);
    viewsWithIds.put(R.id.txt_proceed, 41);
  }

  public OrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 42, includes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // The flag is cleared before the children run, so an invalidateAll during their execution
    // leaves this binding pending again.
    executeBindingsOn(includeBanner);
    executeBindingsOn(includeSecond);
    executeBindingsOn(includeFirst);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) return true;
    }
    // Any dirty include makes the whole tree pending; the checks run in the same order
    // executeBindings runs the includes.
    if(includeBanner.hasPendingBindings()) return true;
    if(includeSecond.hasPendingBindings()) return true;
    if(includeFirst.hasPendingBindings()) return true;
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value is enough for hasPendingBindings; the includes are then invalidated so
        // the next pass rebinds all of them.
        dirtyFlags = 8;
    }
    includeBanner.invalidateAll();
    includeSecond.invalidateAll();
    includeFirst.invalidateAll();
    requestRebind();
  }

  private OrderDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Arguments follow the parent's parameter order, so slot 38 leads; slots 6 and 5 are cast to
      // CardSummaryBinding and slot 4 to CardAnimationBinding, and these must match the included
      // layouts' binding types or construction throws.
      super(bindingComponent, root, 3
      , (View) bindings[38]
      , (View) bindings[37]
      , (ConstraintLayout) bindings[13]
      , (ConstraintLayout) bindings[39]
      , (ConstraintLayout) bindings[8]
      , (ConstraintLayout) bindings[12]
      , (AppCompatImageView) bindings[16]
      , (CardSummaryBinding) bindings[6]
      , (CardSummaryBinding) bindings[5]
      , (ConstraintLayout) bindings[3]
      , (ConstraintLayout) bindings[1]
      , (LinearLayout) bindings[2]
      , (CardAnimationBinding) bindings[4]
      , (View) bindings[7]
      , (AppCompatTextView) bindings[10]
      , (AppCompatTextView) bindings[24]
      , (AppCompatTextView) bindings[23]
      , (AppCompatTextView) bindings[15]
      , (AppCompatTextView) bindings[14]
      , (AppCompatTextView) bindings[40]
      , (AppCompatTextView) bindings[30]
      , (AppCompatTextView) bindings[29]
      , (AppCompatTextView) bindings[18]
      , (AppCompatTextView) bindings[17]
      , (AppCompatTextView) bindings[22]
      , (AppCompatTextView) bindings[21]
      , (AppCompatTextView) bindings[36]
      , (AppCompatTextView) bindings[35]
      , (AppCompatTextView) bindings[33]
      , (AppCompatTextView) bindings[32]
      , (AppCompatTextView) bindings[9]
      , (AppCompatTextView) bindings[26]
      , (AppCompatTextView) bindings[25]
      , (AppCompatTextView) bindings[31]
      , (AppCompatTextView) bindings[11]
      , (AppCompatTextView) bindings[20]
      , (AppCompatTextView) bindings[19]
      , (AppCompatTextView) bindings[28]
      , (AppCompatTextView) bindings[27]
      , (AppCompatTextView) bindings[41]
      , (AppCompatTextView) bindings[34]
      );
    this.dirtyFlags = -1;
    // Contained bindings are registered before invalidateAll at the end of the constructor, so the
    // children are already linked when the first rebind is requested.
    setContainedBinding(this.includeFirst);
    setContainedBinding(this.includeSecond);
    // Clears the plain tags on these three parent fields' views, as is done for the root below.
    this.layoutSeven.setTag(null);
    this.layoutSix.setTag(null);
    this.linearList.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.includeBanner);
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
