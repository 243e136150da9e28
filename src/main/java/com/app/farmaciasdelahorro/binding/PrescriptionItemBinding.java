/*
 * Binds the prescription item layout to the views that ProductItemBinding holds. Unlike the other
 * bindings here, it keeps no root field of its own. Slot 0 goes to the superclass and is reached
 * through the inherited rootLayout. mapBindings fills 7 slots, and the rebind pass binds nothing
 * and only clears mDirtyFlags.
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

import mx.com.fahorro2.R;

public class PrescriptionItemBinding extends ProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Covers slots 1 to 6. The root in slot 0 is found without an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_half_round, 1);
        sViewsWithIds.put(R.id.img_delete, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.img_prescription, 4);
        sViewsWithIds.put(R.id.txt_info_one, 5);
        sViewsWithIds.put(R.id.txt_info_two, 6);
    }

    /**
     * Starts at -1L so a pass is reported as pending before the first one runs.
     */
    private long mDirtyFlags = -1L;

    public PrescriptionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The slot count 7 is one above the highest mapped slot, 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits ends the pending state, because no view needs new values.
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
        requestRebind();
    }

    private PrescriptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is the first view argument. The View in slot 1 is passed last, after
        // the image and text views in the order the superclass declares.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (View) bindings[1]);
        // rootLayout is inherited, so this line relies on the superclass constructor having stored
        // slot 0 first.
        rootLayout.setTag(null);
        setRootTag(root);
        // Queues one pass right after construction.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted without effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes never mark the binding dirty.
        return false;
    }
}
