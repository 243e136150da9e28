package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import mx.com.fahorro2.R;

/**
 * Binding of fragment_schedule_lab_appointment. The chosen test's card is the included
 * item_order_product (slot 2, inside the bound view of slot 1); it is kept in step with this one
 * for pending state, invalidation and execution.
 */
public class AppointmentSlotBinding extends SearchFilterBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new IncludedLayouts(24);
        includes.setIncludes(1
                , new String[]{"item_order_product"}
                , new int[]{2}
                , new int[]{R.layout.item_order_product});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_schedule_lab_appointment, 24);
        viewsWithIds.put(R.id.view_universal_search_bg, 3);
        viewsWithIds.put(R.id.cl_title, 4);
        viewsWithIds.put(R.id.cl_universal_search_suggested_products, 5);
        viewsWithIds.put(R.id.cl_appointments_count, 6);
        viewsWithIds.put(R.id.cl_universal_search_products, 7);
        viewsWithIds.put(R.id.iv_universal_search_close, 8);
        viewsWithIds.put(R.id.iv_change_lab, 9);
        viewsWithIds.put(R.id.cl_slots_empty, 10);
        viewsWithIds.put(R.id.rv_date_slots, 11);
        viewsWithIds.put(R.id.rv_time_slots, 12);
        viewsWithIds.put(R.id.sp_appointments_count, 13);
        viewsWithIds.put(R.id.tx_search_products, 14);
        viewsWithIds.put(R.id.view_universal_search_title_bottom, 15);
        viewsWithIds.put(R.id.txt_lab_address, 16);
        viewsWithIds.put(R.id.txt_hold_countdown, 17);
        viewsWithIds.put(R.id.txt_universal_search_sort_by, 18);
        viewsWithIds.put(R.id.txt_universal_search_suggested_products, 19);
        viewsWithIds.put(R.id.txt_save_slot, 20);
        viewsWithIds.put(R.id.txt_slots_error, 21);
        viewsWithIds.put(R.id.txt_no_slots, 22);
        viewsWithIds.put(R.id.txt_lab_name, 23);
    }

    // Dirty Flag
    private long pendingFlags = -1L;

    public AppointmentSlotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includes, viewsWithIds));
    }

    private AppointmentSlotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (View) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (CardAnimationBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.Spinner) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (View) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setContainedBinding(adView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
        executeBindingsOn(adView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        return adView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2L;
        }
        adView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
