/*
 * Binds a labelled separator to an OptionGroup. The group's name goes into the title text, and the
 * top and bottom views are only located. setItem or invalidateAll mark a dirty bit and request a
 * rebind, after which executeBindings clears the bits under the lock and writes the name.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.farmaciasdelahorro.model.OptionGroup;

import mx.com.fahorro2.R;

public class SeparatorBinding extends ItemTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root and slot 1 is the title, found by its binding tag. The two ids
        // therefore take slots 2 and 3, and mapBindings gets 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 2);
        sViewsWithIds.put(R.id.view_bottom, 3);
    }

    public SeparatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(
                bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(OptionGroup item) {
        // setVariable accepts no id, so this method is how an item reaches the binding.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Passes the fixed property id 5 on to observers of this binding.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String optionGroupName = null;
        OptionGroup item = this.mItem;

        // Mask 3 covers bit 1 from setItem and bit 2 from invalidateAll. A null item leaves the
        // name null, which clears the title.
        long dataBindingBitmask = dirtyFlags & 3L;
        if (dataBindingBitmask != 0 && item != null) {
            optionGroupName = item.getName();
        }
        if (dataBindingBitmask != 0) {
            TextViewBindingAdapter.setText(this.titleText, optionGroupName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private SeparatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root goes to the superclass, which holds it, so this class declares no root field of
        // its own.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
                , (View) bindings[3]
                , (View) bindings[2]
        );
        this.rootLayout.setTag(null);
        // Only the title is written by executeBindings, so only its binding tag and the root's are
        // cleared.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR names no id for this layout's variable, so no id sets it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
