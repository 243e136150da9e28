/*
 * Wires an inflated layout of a background ConstraintLayout, a logo image and four texts into the
 * fields of ConstraintTextBinding2, through the Android data binding library. mapBindings fills a
 * 7-slot array using the static id table, and the private constructor casts those slots in the
 * superclass's parameter order. The root stays in rootLayout8. A single dirty flag tracks pending
 * rebinds, and executeBindings only clears it.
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

public class PrescriptionDialogBinding2 extends ConstraintTextBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 belong to the listed ids and slot 0 to the root, giving the array size of 7
     * used below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout8;

    // dirty flag
    private  long dirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        // For example, background maps to slot 1, and bindings[1] becomes the first superclass
        // argument, cast to ConstraintLayout.
        sViewsWithIds.put(mx.com.fahorro2.R.id.background, 1);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_logo, 2);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_important, 3);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_prescription_msg, 4);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_prescription_bottom_msg, 5);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_okay, 6);
    }
    
    public PrescriptionDialogBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Any id not found in the view tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PrescriptionDialogBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The argument order is 1, 2, 3, 6, 5, 4, following the superclass parameters rather than
        // the slot numbers. The four texts share one type, so a swap would compile unnoticed.
        super(bindingComponent, root, 0,
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            );
        // Slot 0 is the root view; its tag is cleared after mapping has consumed it.
        this.rootLayout8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout8.setTag(null);
        // Lets DataBindingUtil.getBinding recover this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }
    
    //--------------------------------------------------------------------------
    // BINDING LIFECYCLE
    //--------------------------------------------------------------------------
    
    @Override()
    public void invalidateAll() {
        // Held under the instance lock so a scheduled executeBindings and a new invalidation see
        // one consistent value.
        synchronized(this) {
            dirtyFlags = 1;
        }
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
            // Resets the flag; the layout has no expressions to evaluate.
            dirtyFlags = 0;
        }
        return;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every id while keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }
}
