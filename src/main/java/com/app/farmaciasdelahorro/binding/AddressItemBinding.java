/*
 * Maps five views found by id into the fields of a ThreeTextIconBinding layout and keeps a private
 * reference to the root ConstraintLayout. No view receives data here: a rebind only clears the
 * pending flag, and no variable or observable field is tracked.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

public class AddressItemBinding extends ThreeTextIconBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
     * mapBindings places by its layout tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_location, 1);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_map_list, 2);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_alise, 3);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_address, 4);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_alise_name, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AddressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 6 must exceed the highest slot used, 5, or mapBindings would index past the
        // array end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed before slot 3, so the parent's parameter order, not the slot number,
        // decides which text view field each view lands in; 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags is all ones here; this call
        // replaces it with 0x1 and schedules the first bind.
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
            // Clearing the flags is the only work, so hasPendingBindings turns false once the
            // first scheduled bind runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, since executeBindings reads no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
