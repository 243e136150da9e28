/*
 * Wires a layout of thirteen bound views that declares no variables, so binding only moves
 * dirty-flag state. The public constructor has mapBindings fill a thirteen-slot array from the id
 * table. The private constructor passes twelve of those views to the superclass in its parameter
 * order and keeps the root ConstraintLayout itself. Each invalidateAll schedules a pass that
 * writes nothing.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mx.com.fahorro2.R;

public class PrescriptionBinding extends SearchBarBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the root view from slot 0, kept here because the superclass receives only slots 1 to
     * 12.
     */
    @NonNull
    private final ConstraintLayout rootLayout17;

    private long mDirtyFlags;

    static {
        // Each id maps to its own slot from 1 to 12, and slot 0 is the root, which has no entry
        // here.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.img_prescription, 1);
        PrescriptionBinding.sViewsWithIds.put(R.id.txt_are_you_ordering_for_yourself, 2);
        PrescriptionBinding.sViewsWithIds.put(R.id.txt_yes, 3);
        PrescriptionBinding.sViewsWithIds.put(R.id.txt_no, 4);
        PrescriptionBinding.sViewsWithIds.put(R.id.til_patient_name, 5);
        PrescriptionBinding.sViewsWithIds.put(R.id.et_patient_name, 6);
        PrescriptionBinding.sViewsWithIds.put(R.id.view_top_grey, 7);
        PrescriptionBinding.sViewsWithIds.put(R.id.cl_scan_barcode, 8);
        PrescriptionBinding.sViewsWithIds.put(R.id.txt_scan_bar_code, 9);
        PrescriptionBinding.sViewsWithIds.put(R.id.txt_only_del_ahorro_prescriptions, 10);
        PrescriptionBinding.sViewsWithIds.put(R.id.view_bottom_grey, 11);
        PrescriptionBinding.sViewsWithIds.put(R.id.txt_guid_prescription_title, 12);
    }

    public PrescriptionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, PrescriptionBinding.sIncludes, PrescriptionBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass just marks the bindings clean.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing works here because hasPendingBindings only tests for any
            // non-zero value.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private PrescriptionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Slots are passed out of numeric order, for example slot 8 first and slot 1 third, so
        // each position must match the superclass parameter it feeds. A wrong cast fails at
        // runtime with ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[8], (TextInputEditText) bindings[6], (AppCompatImageView) bindings[1], (TextInputLayout) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[3], (View) bindings[11], (View) bindings[7]);
        // invalidateAll immediately replaces the -1 value and also requests the first rebind.
        this.mDirtyFlags = -1L;
        this.rootLayout17 = (ConstraintLayout) bindings[0];
        this.rootLayout17.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
