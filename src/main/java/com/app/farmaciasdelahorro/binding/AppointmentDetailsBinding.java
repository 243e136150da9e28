/*
 * Binds the appointment details layout to the views that OrderSummaryBinding2 holds. The public
 * constructor has mapBindings walk the inflated view tree and fill a 19-slot array. The private
 * constructor casts each slot and passes it to the superclass, then marks the binding dirty. No
 * variables or observable fields are bound, so executeBindings only clears mDirtyFlags. That flag
 * word still lets hasPendingBindings and invalidateAll follow the normal rebind cycle.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class AppointmentDetailsBinding extends OrderSummaryBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is kept for the root
     * layout, and the highest slot is 18, so mapBindings must be asked for 19 slots; a smaller
     * count would leave no room for the last views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.img_logo, 2);
        sViewsWithIds.put(R.id.txt_message, 3);
        sViewsWithIds.put(R.id.cl_appointment_details, 4);
        sViewsWithIds.put(R.id.txt_folio, 5);
        sViewsWithIds.put(R.id.txt_folio_number, 6);
        sViewsWithIds.put(R.id.txt_applicant_nm, 7);
        sViewsWithIds.put(R.id.txt_applicant_name, 8);
        sViewsWithIds.put(R.id.txt_appointment_days, 9);
        sViewsWithIds.put(R.id.txt_appointment_day, 10);
        sViewsWithIds.put(R.id.txt_lab_name_heading, 11);
        sViewsWithIds.put(R.id.txt_lab_name, 12);
        sViewsWithIds.put(R.id.txt_lab_address, 13);
        sViewsWithIds.put(R.id.cl_antigen_pay_booking_warning, 14);
        sViewsWithIds.put(R.id.txt_note, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.txt_lab_warning, 17);
        sViewsWithIds.put(R.id.txt_okay, 18);
    }

    private final ConstraintLayout rootLayout14;
    /**
     * Holds the pending-rebind bits. It starts at -1 so that every bit reads as pending before the
     * first pass, and any nonzero value counts as dirty.
     */
    private long mDirtyFlags = -1;

    public AppointmentDetailsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // A null includes argument means no nested include bindings are created while the tree is
        // mapped.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, includes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to views, so a rebind pass only clears the bits, under the same
            // lock that invalidateAll uses to set them.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for a later pass instead of running it at once,
        // so several invalidations fold into one pass.
        requestRebind();
    }

    private AppointmentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the layout puts there. If a view of another type sat in a
        // slot, this line would throw ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[4], (Guideline) bindings[16], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[18]);
        rootLayout14 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once lookup is done. setRootTag then stores this binding on
        // the root view so it can be fetched back from that view.
        rootLayout14.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and nothing is stored, so callers checking the result always
        // get true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
