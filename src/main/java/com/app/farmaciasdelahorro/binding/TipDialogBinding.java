/*
 * Wires an inflated layout into the fields of EditTextFormBinding through the Android data binding
 * library. The layout has a hint text, an AppCompatEditText, an error text, two button texts and a
 * top view. mapBindings fills a 7-slot array from the static id table, and the private constructor
 * casts the slots in superclass parameter order. The root stays in rootLayout. A single dirty flag
 * marks a pending rebind, and executeBindings clears it without touching the views.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TipDialogBinding extends EditTextFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids use slots 1 to 6 and slot 0 is the root, giving the array size 7 below.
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
        sViewsWithIds.put(mx.com.fahorro2.R.id.view_top_half_round, 1);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_enter_tip_hint, 2);
        // et_tip at slot 3 is the only slot cast to AppCompatEditText; the other texts are
        // AppCompatTextView.
        sViewsWithIds.put(mx.com.fahorro2.R.id.et_tip, 3);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_error, 4);
        sViewsWithIds.put(mx.com.fahorro2.R.id.btn_cancel, 5);
        sViewsWithIds.put(mx.com.fahorro2.R.id.btn_apply, 6);
    }
    
    public TipDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // A missing id leaves its slot null, and the matching field null as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TipDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The order 6, 5, 3, 2, 4, 1 follows the superclass parameters; btn_apply comes before
        // btn_cancel even though its slot number is higher.
        super(bindingComponent, root, 0,
            (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatEditText) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[1]
            );
        // Slot 0 holds the root; clearing its tag follows mapping.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root for lookup through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }
    
    //--------------------------------------------------------------------------
    // BINDING LIFECYCLE
    //--------------------------------------------------------------------------
    
    @Override()
    public void invalidateAll() {
        // The lock keeps invalidation and the scheduled executeBindings pass consistent.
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
            // Clearing the flag is all the pass does.
            dirtyFlags = 0;
        }
        return;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any id as accepted, storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are observed.
        return false;
    }
}
