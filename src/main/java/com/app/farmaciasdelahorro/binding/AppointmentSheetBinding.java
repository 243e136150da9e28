/*
 * Binds the appointment bottom-sheet layout to the views that ItemOrderProductBinding holds.
 * mapBindings fills an 8-slot array from the view tree, and the private constructor casts slots 1
 * to 7 into the superclass. Slot 0 is kept as the root layout. No data is bound, so a rebind only
 * resets mDirtyFlags, which invalidateAll sets and hasPendingBindings reads.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class AppointmentSheetBinding extends ItemOrderProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Covers slots 1 to 7, including the checkbox at 5. Slot 0, the root, has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_half_round, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.txt_message, 4);
        sViewsWithIds.put(R.id.checkbox, 5);
        sViewsWithIds.put(R.id.txt_accept, 6);
        sViewsWithIds.put(R.id.txt_book_appointment, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1L so the binding reports pending work until the first executeBindings, which
     * sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public AppointmentSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The slot count 8 is one above the highest mapped slot, 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the lock so a concurrent invalidateAll is not missed.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private AppointmentSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives views by position: the CheckBox comes first and the plain View
        // at slot 1 comes last. The order of the arguments must match the superclass parameters,
        // not the slot numbers.
        super(bindingComponent, root, 0, (CheckBox) bindings[5], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (View) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag after mapping lets setRootTag then attach this binding to the
        // view passed in.
        rootLayout.setTag(null);
        setRootTag(root);
        // The binding starts dirty, so one rebind pass is queued right after construction.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, and no state changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means changes in observed fields never trigger a rebind.
        return false;
    }
}
