/*
 * Binds a layout with a container, an auto-scrolling view pager and a tab row. mapBindings fills
 * four slots with the root in slot 0, and the parent receives the container from slot 1, the
 * TabLayout from slot 3 and the AutoScrollViewPager from slot 2, in that order. Nothing is bound
 * by expression: executeBindings only clears the flag set by invalidateAll, and hasPendingBindings
 * returns true while that flag is nonzero.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.demono.AutoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import mx.com.fahorro2.R;

public class SimilarProductsBinding extends TabPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_similar_products, 1);
        sViewsWithIds.put(R.id.vp_img_product, 2);
        sViewsWithIds.put(R.id.tl_dots, 3);
    }

    private final ConstraintLayout mRoot;

    private long mDirtyFlags;

    public SimilarProductsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SimilarProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 precedes slot 2 because arguments follow the parent's parameter order. A layout
        // view whose type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TabLayout) bindings[3], (AutoScrollViewPager) bindings[2]);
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
            // Sets the single bit this binding uses. requestRebind then schedules executeBindings,
            // which resets the flag to zero.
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
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }
}
