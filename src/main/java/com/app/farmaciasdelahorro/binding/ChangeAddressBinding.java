/*
 * Maps the change-address layout's eleven views into an array through ViewDataBinding.mapBindings.
 * It passes ten of them to the superclass and keeps slot 0, the root, here. The layout has no
 * includes and no variables, so executeBindings only resets mDirtyFlags. hasPendingBindings
 * therefore reports true only between an invalidateAll and the next pass.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class ChangeAddressBinding extends AccountSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    static {
        // Null because the layout has no include; mapBindings then fills slots only by id and tag.
        sIncludes = null;
        // View ids mapped to their index in the bindings array
        (sViewsWithIds = new SparseIntArray()).put(R.id.img_current_location, 1);
        ChangeAddressBinding.sViewsWithIds.put(R.id.txt_my_location, 2);
        ChangeAddressBinding.sViewsWithIds.put(R.id.center_point, 3);
        ChangeAddressBinding.sViewsWithIds.put(R.id.cl_address, 4);
        ChangeAddressBinding.sViewsWithIds.put(R.id.cl_change_address, 5);
        ChangeAddressBinding.sViewsWithIds.put(R.id.img_map_pin, 6);
        ChangeAddressBinding.sViewsWithIds.put(R.id.txt_address, 7);
        ChangeAddressBinding.sViewsWithIds.put(R.id.txt_change_location, 8);
        ChangeAddressBinding.sViewsWithIds.put(R.id.txt_change, 9);
        ChangeAddressBinding.sViewsWithIds.put(R.id.txt_set_location, 10);
    }

    public ChangeAddressBinding(final DataBindingComponent bindingComponent, final View root) {
        // 11 is the slot count: the root at 0 plus the ten ids at 1 through 10. Adding an id means
        // using slot 11 and raising this count to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, ChangeAddressBinding.sIncludes, ChangeAddressBinding.sViewsWithIds));
    }

    private ChangeAddressBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 3 and 9 are handed over as plain View, so their views may be of any view type. The
        // other slots must match their cast types.
        super(bindingComponent, root, 0, (View)bindings[3], (ConstraintLayout)bindings[4], (ConstraintLayout)bindings[5], (AppCompatImageView)bindings[1], (AppCompatImageView)bindings[6], (AppCompatTextView)bindings[7], (View)bindings[9], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[10]);
        // Overwritten by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's layout tag that mapBindings matched on.
        this.mRootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass. executeBindings takes it from 1 to 0, after
            // which hasPendingBindings returns false.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }
}
