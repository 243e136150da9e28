/*
 * Wires an inflated layout of minus and plus images, a count text, two action texts and a top view
 * into the fields of ConstraintImageTextBinding, through the Android data binding library.
 * mapBindings fills an 8-slot array by the static id table, and the private constructor casts the
 * slots into superclass arguments. The root ConstraintLayout is kept in this class's own
 * rootLayout7 field. A one-bit dirty flag only records whether a rebind is pending.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DosageBinding extends ConstraintImageTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids use slots 1 to 7 and the root takes slot 0, which is why the array size is 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout7;

    // dirty flag
    private  long dirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(mx.com.fahorro2.R.id.view_top_half_round, 1);
        sViewsWithIds.put(mx.com.fahorro2.R.id.cl_dosage_body, 2);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_minus, 3);
        // txt_count sits at slot 4 but is the fifth superclass argument, after img_plus at slot 5;
        // argument order follows the superclass constructor, not slot order.
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_count, 4);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_plus, 5);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_cancel, 6);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_set, 7);
    }
    
    public DosageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // A view id absent from the inflated layout leaves its slot, and so its field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DosageBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0,
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (View) bindings[1]
            );
        // The root comes from slot 0 and stays in this class rather than the superclass; its tag
        // is cleared once mapping has read it.
        this.rootLayout7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass.
        invalidateAll();
    }
    
    //--------------------------------------------------------------------------
    // BINDING LIFECYCLE
    //--------------------------------------------------------------------------
    
    @Override()
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings; the only work that pass does is reset the flag.
        requestRebind();
    }
    @Override()
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }
    @Override()
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist in this layout, so clearing the flag is the entire pass.
            dirtyFlags = 0;
        }
        return;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields were registered.
        return false;
    }
}
