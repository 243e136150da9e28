/*
 * Binds a small layout of two images and a text to the ImageTextBinding2 fields, and keeps a typed
 * reference to its root ConstraintLayout. Construction collects the views by index, casts them
 * into the superclass and marks the binding dirty. Afterwards, calls only move mDirtyFlags between
 * 0x2 and 0, since executeBindings writes nothing.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class ItemPathBinding extends ImageTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 3 come from IDs and slot 0 is the root, so the array size is 4.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.img_path, 1);
        viewsWithIds.put(R.id.img_batch_selected, 2);
        viewsWithIds.put(R.id.txt_free, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemPathBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ItemPathBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes img_batch_selected (slot 2) before img_path (slot 1). Both are
        // AppCompatImageView, so swapping them would still run but would bind each image to the
        // other field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial flag; a nonzero value is all that
                // hasPendingBindings tests.
                mDirtyFlags = 0x2L;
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
        // Accepts every variable id and claims success without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
