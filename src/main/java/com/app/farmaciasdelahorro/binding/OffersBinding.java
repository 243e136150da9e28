/*
 * Binds a layout holding one RecyclerView. mapBindings fills two slots: the root goes in slot 0
 * and the list in slot 1, which is passed to the parent constructor. With no expressions or
 * variables, executeBindings only clears the dirty flag that invalidateAll set when construction
 * ended.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.fahorro2.R;

public class OffersBinding extends RecyclerViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_offers, 1);
    }

    private final ConstraintLayout mRoot;

    private long mDirtyFlags;

    public OffersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a RecyclerView, or the cast throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored, and any variable id and value are reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change marks this binding dirty.
        return false;
    }
}
