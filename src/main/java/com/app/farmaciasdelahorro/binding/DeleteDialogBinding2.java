/*
 * Binds a dialog layout with five id-marked views under a ConstraintLayout root, and none of these
 * views receives bound data. The public constructor has ViewDataBinding.mapBindings collect the
 * views into an array indexed by sViewsWithIds. The private constructor casts them and hands them
 * to FilterCardBinding. invalidateAll marks work and requests a rebind, executeBindings clears the
 * mark, and hasPendingBindings reports whether the mark is set.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class DeleteDialogBinding2 extends FilterCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so these ids use
     * slots 1 to 5. The count of 6 given to mapBindings must stay one above the highest slot.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_half_round, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.txt_delete_title, 3);
        sViewsWithIds.put(R.id.txt_message, 4);
        sViewsWithIds.put(R.id.txt_time, 5);
    }

    private final ConstraintLayout mRootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0, meaning nothing pending.
     */
    private long mDirtyFlags = -1L;

    public DeleteDialogBinding2(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings
                (bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DeleteDialogBinding2(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        // Arguments follow the alphabetical order of the id names, not slot order. For example,
        // img_close (slot 2) comes first and view_top_half_round (slot 1) comes last. A view of
        // another type at a slot throws ClassCastException here.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (View) bindings[1]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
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
