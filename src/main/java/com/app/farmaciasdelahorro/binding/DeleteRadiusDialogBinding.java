/*
 * Binds a nine-view dialog layout for the SearchBarBinding base class: a root ConstraintLayout
 * plus eight id-tagged children, with no variables and no observed fields. The public constructor
 * has mapBindings collect the views into a nine-slot array. The private constructor passes eight
 * of those slots to the superclass and keeps slot 0 as the root. A single dirty-flag long, locked
 * on this, ties the methods together: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class DeleteRadiusDialogBinding extends SearchBarBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Numbering starts at 1 because the private constructor reads slot 0 as the root layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_top_half_round, 1);
        viewsWithIds.put(R.id.img_arrow_exit, 2);
        viewsWithIds.put(R.id.txt_delete_title, 3);
        viewsWithIds.put(R.id.txt_radius, 4);
        viewsWithIds.put(R.id.txt_radius_hint, 5);
        viewsWithIds.put(R.id.til_radius, 6);
        viewsWithIds.put(R.id.et_radius, 7);
        viewsWithIds.put(R.id.txt_yes, 8);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public DeleteRadiusDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 is the array size: slot 0 plus the eight ids above. Adding a view id needs both a
        // new table entry and a larger count, or the write for that index falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so running the bindings only clears the flag that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private DeleteRadiusDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order. For example, the
        // first argument is slot 7, the et_radius edit text, and the last is slot 1,
        // view_top_half_round.
        super(bindingComponent, root, 0,
                (com.pelraro.uiutils.CustomEditText) bindings[7],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (com.google.android.material.textfield.TextInputLayout) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (View) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves the root view marked with
        // this binding rather than with its layout tag.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // invalidateAll runs last, so the first rebind is requested only after every field,
        // rootLayout included, has been assigned.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
