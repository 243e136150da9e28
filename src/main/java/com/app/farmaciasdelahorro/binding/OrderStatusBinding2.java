/*
 * Binds one order-status entry to CardActionBinding: a card container, a status image, two status
 * texts and two dashed-line views above and below. There are no variables, so the only state is a
 * dirty flag that invalidateAll sets and executeBindings clears.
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
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class OrderStatusBinding2 extends CardActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Every non-root slot, 1 to 6, comes from an id; slot 0 is the root.
        sparseIntArray.put(R.id.view_bottom_dash_line, 1);
        sViewsWithIds.put(R.id.view_top_dash_line, 2);
        sViewsWithIds.put(R.id.img_order_status, 3);
        sViewsWithIds.put(R.id.cv_order_details, 4);
        sViewsWithIds.put(R.id.txt_order_status, 5);
        sViewsWithIds.put(R.id.txt_order_status_date, 6);
    }

    @NonNull
    private final ConstraintLayout rootView;
    private long dirtyFlags;

    public OrderStatusBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    private OrderStatusBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the card is slot 4 and
        // the two lines are slots 1 and 2.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (View) bindings[1]
                , (View) bindings[2]
        );
        // The all-ones -1 is short-lived; invalidateAll, called last, narrows it to bit 0.
        this.dirtyFlags = -1L;
        this.rootView = (ConstraintLayout) bindings[0];
        // Only the root carried a mapping tag; setRootTag then tags it with this binding.
        this.rootView.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view reads the flag, so clearing it completes the rebind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only dirty bit; requestRebind schedules the pass that clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable is stored; every id is reported as set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field ever dirties this binding.
        return false;
    }
}
