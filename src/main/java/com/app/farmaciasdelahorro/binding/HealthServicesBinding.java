/*
 * Binds a screen with a list, a shimmer view and an included bottom cart layout, and carries no
 * data variables. mapBindings fills 5 slots: the root, an inner LinearLayout, the included binding
 * and the two id-table views. The included binding is exposed through the superclass field toolbar
 * and registered as contained, so its rebind requests go through this binding. Every pending
 * check, rebind and invalidation is forwarded to it after this binding's own flag is handled.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

import mx.com.fahorro2.R;

public class HealthServicesBinding extends ShimmerRecyclerBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mRoot;
    private final LinearLayout mLinearRoot;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include is declared directly under slot 0, and its binding lands in slot 2, between
        // the LinearLayout at slot 1 and the id-table views at 3 and 4.
        sIncludes.setIncludes(0
                , new String[]{"bottom_cart_view"}
                , new int[]{2}
                , new int[]{R.layout.bottom_cart_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_health_services, 3);
        sViewsWithIds.put(R.id.shimmer_health_services, 4);
    }

    public HealthServicesBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The child's pending work runs after this binding's own flag is cleared, so one
        // executePendingBindings call on the parent also refreshes the bottom cart view.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; executeBindings here does not test individual
            // bits.
            mDirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        super.requestRebind();
    }

    private HealthServicesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BottomCartViewBinding) bindings[2]
                , (RecyclerView) bindings[3]
                , (CustomShimmerView) bindings[4]
        );
        setContainedBinding(toolbar);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Slot 1 has no id-table entry, so mapBindings finds this LinearLayout by its tag; the tag
        // is cleared once the view is held in a field.
        this.mLinearRoot = (LinearLayout) bindings[1];
        this.mLinearRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
