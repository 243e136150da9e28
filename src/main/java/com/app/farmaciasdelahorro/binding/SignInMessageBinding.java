/*
 * Binds a scrolling message screen with an icon and three text views. mapBindings fills five
 * slots: slot 0 is the ScrollView root and slots 1 to 4 are the views handed to the parent. No
 * values are bound, so the dirty flag only marks whether the first pass has run. invalidateAll
 * sets it, executeBindings clears it.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class SignInMessageBinding extends IconTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_verified, 1);
        sViewsWithIds.put(R.id.txt_fragment, 2);
        sViewsWithIds.put(R.id.txt_message, 3);
        sViewsWithIds.put(R.id.txt_sign_ins, 4);
    }

    private final android.widget.ScrollView mRoot;

    private long mDirtyFlags;

    public SignInMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SignInMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four views are passed in slot order 1 to 4. A view whose type differs from its cast
        // throws ClassCastException here.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        // All bits are set first, then invalidateAll narrows the flag to 0x1 and schedules a
        // rebind. A new binding therefore reports pending work until its first pass.
        this.mDirtyFlags = -1L;
        this.mRoot = (android.widget.ScrollView) bindings[0];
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
        boolean variableSet = true;
        // Nothing is stored, and any variable id and value are reported as set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever schedules a rebind.
        return false;
    }
}
