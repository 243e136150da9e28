/*
 * Wires an inflated layout of one image and two texts into the fields of ImageTextBinding3,
 * through the Android data binding library. mapBindings fills a 4-slot array from the static id
 * table, and the private constructor casts the slots in superclass parameter order. The root
 * ConstraintLayout stays in rootLayout. A one-bit dirty flag tracks pending rebinds, and
 * executeBindings resets it without changing any view.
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

public class VerifiedMessageBinding extends ImageTextBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids take slots 1 to 3 and the root takes slot 0, which is why the array size is 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flag
    private  long dirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_verified, 1);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_message, 2);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_keep_shopping, 3);
    }
    
    public VerifiedMessageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Any id absent from the inflated layout leaves a null slot and a null field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VerifiedMessageBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots go 1, 3, 2: txt_keep_shopping precedes txt_message to match the superclass
        // parameters, and both are AppCompatTextView, so a swap would compile.
        super(bindingComponent, root, 0,
            (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Slot 0 is the root; its tag is cleared once mapping has used it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first executeBindings pass.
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
        requestRebind();
    }
    @Override()
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the starting -1, means work is pending.
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }
    @Override()
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so the pass only resets the flag.
            dirtyFlags = 0;
        }
        return;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this always returns false.
        return false;
    }
}
