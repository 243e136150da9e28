package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

/**
 * Binding of toolbar_stores_header_view (the branches / laboratories tabs above the store list):
 * no expressions, views found by id.
 */
public class HeaderCardBindingImpl extends HeaderCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txt_stores_tab, 1);
        viewsWithIds.put(R.id.txt_laboratories_tab, 2);
        viewsWithIds.put(R.id.cl_stores_tab, 3);
        viewsWithIds.put(R.id.cl_laboratories_tab, 4);
        viewsWithIds.put(R.id.cl_stores_tabs_row, 5);
        viewsWithIds.put(R.id.img_stores_tab, 6);
        viewsWithIds.put(R.id.img_laboratories_tab, 7);
        viewsWithIds.put(R.id.img_stores_tab_strip, 8);
        viewsWithIds.put(R.id.img_laboratories_tab_strip, 9);
        viewsWithIds.put(R.id.view_stores_tabs_divider, 10);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public HeaderCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private HeaderCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (androidx.appcompat.widget.AppCompatImageView) bindings[6],
                (androidx.appcompat.widget.AppCompatImageView) bindings[7],
                (androidx.appcompat.widget.AppCompatImageView) bindings[8],
                (androidx.appcompat.widget.AppCompatImageView) bindings[9],
                (android.view.View) bindings[10]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
