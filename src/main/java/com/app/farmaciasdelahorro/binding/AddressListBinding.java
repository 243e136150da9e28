package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

/**
 * Binding of fragment_manage_address (the saved delivery addresses): no expressions, views found
 * by id only.
 */
public class AddressListBinding extends ScrollableShimmerBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_add_new_address, 1);
        viewsWithIds.put(R.id.img_add_new_address, 2);
        viewsWithIds.put(R.id.rv_addresses, 3);
        viewsWithIds.put(R.id.sv_addresses, 4);
        viewsWithIds.put(R.id.shimmer_addresses, 5);
        viewsWithIds.put(R.id.txt_saved_addresses, 6);
        viewsWithIds.put(R.id.txt_add_new_address, 7);
        viewsWithIds.put(R.id.txt_addresses_hint, 8);
        viewsWithIds.put(R.id.view_divider, 9);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public AddressListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private AddressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (androidx.core.widget.NestedScrollView) bindings[4],
                (com.app.farmaciasdelahorro.ui.utils.CustomShimmerView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (android.view.View) bindings[9]);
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
