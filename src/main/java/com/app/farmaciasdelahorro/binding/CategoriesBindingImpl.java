/*
 * Binds a categories layout by mapping three view ids to fixed slots, casting the views found and
 * handing them to the RecyclerWithFooterBinding constructor, while the root is kept in its own
 * field. It binds no variables. invalidateAll sets a single dirty bit and schedules a rebind, and
 * executeBindings only clears that bit.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class CategoriesBindingImpl extends RecyclerWithFooterBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot numbers index the array that mapBindings returns; slot 0 is reserved for the root, so
     * the ids start at 1.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.view_top_half_round, 1);
        viewIdMap.put(R.id.txt_categories, 2);
        viewIdMap.put(R.id.rv_top_category, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 4 covers slot 0 plus the three mapped ids, so a new id needs both a map entry
        // and a larger size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private CategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the RecyclerView in
        // slot 3 comes first.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
