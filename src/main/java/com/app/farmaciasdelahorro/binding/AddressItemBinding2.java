/*
 * Binds an address card whose layout has no bound expressions. The public constructor gathers
 * eight view slots with mapBindings, and the private constructor passes slots 1 to 7 to the
 * superclass and keeps slot 0 as the root. Because nothing is evaluated, executeBindings only
 * clears the dirty flag that invalidateAll sets, and hasPendingBindings reports whether that pass
 * is still due.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import mx.com.fahorro2.R;

public class AddressItemBinding2 extends CardSummaryBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each id maps to the slot the private constructor reads. Slot 0 is absent because
        // mapBindings finds the root by its binding tag, not by id.
        viewsWithIds.put(R.id.img_delete, 1);
        viewsWithIds.put(R.id.txt_address_type, 2);
        viewsWithIds.put(R.id.txt_address_name, 3);
        viewsWithIds.put(R.id.txt_address, 4);
        viewsWithIds.put(R.id.txt_phone_number, 5);
        viewsWithIds.put(R.id.txt_invalid_address, 6);
        viewsWithIds.put(R.id.view_space_bottom, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Dirty Flag
    private long pendingFlags = -1L;

    public AddressItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings sizes the slot array at 8, so every index in viewsWithIds must stay in the
        // range 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock that invalidateAll uses means a flag set after this point
            // survives into the next pass.
            pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the -1L start value, which only holds while the constructor runs.
            // requestRebind then schedules the pass that resets it to zero.
            pendingFlags = 2L;
        }
        requestRebind();
    }
    private AddressItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot numbers; for example, bindings[4]
        // (txt_address) is passed before bindings[3].
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (View) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the binding tag mapBindings used to find the root; setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so returning false means a field change never asks for
        // a rebind.
        return false;
    }
}
