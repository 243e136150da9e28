/*
 * Wires a layout's root ConstraintLayout and nine child views into the IconTextRowBinding
 * constructor, and tracks a single dirty flag for rebinding. The public constructor has
 * ViewDataBinding.mapBindings walk the root and fill a ten-slot array. The private constructor
 * casts each slot to the type its superclass parameter expects, then tags the root and schedules a
 * first pass. The layout has no variables and no observed fields, so a binding pass only clears
 * the flag.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class AmountSelectionBinding extends IconTextRowBinding {

    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    
    /**
     * Maps each child view id to its slot in the array that mapBindings returns. Slot 0 belongs to
     * the root, so the ids use 1 through 9 and the array size passed below is 10.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.view_top_half_round, 1);
        VIEWS_WITH_IDS.put(R.id.txt_five, 2);
        VIEWS_WITH_IDS.put(R.id.img_5, 3);
        VIEWS_WITH_IDS.put(R.id.txt_10, 4);
        VIEWS_WITH_IDS.put(R.id.img_10, 5);
        VIEWS_WITH_IDS.put(R.id.txt_15, 6);
        VIEWS_WITH_IDS.put(R.id.img_15, 7);
        VIEWS_WITH_IDS.put(R.id.txt_cancel, 8);
        VIEWS_WITH_IDS.put(R.id.txt_apply, 9);
    }
    // views
    
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // runtime
    
    private long pendingFlags = -1;

    public AmountSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }
    private AmountSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go up in the superclass's parameter order, not in slot order. For example,
        // R.id.img_10 is slot 5 and becomes the first view argument, while
        // R.id.view_top_half_round (slot 1) is the last, passed as a plain View. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag attaches this binding to the root
        // view, so the library can find it again from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the starting -1 with the single dirty bit 1, which executeBindings resets
            // to 0.
            pendingFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock used for writing it. Any nonzero value, including the
        // starting -1, counts as pending.
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No variables feed any view, so a pass only clears the flag.
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored, and true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change ever triggers a rebind.
        return false;
    }
}
