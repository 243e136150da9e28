/*
 * Binds a six-view dialog layout for the ListSectionBinding base class: a root ConstraintLayout
 * plus five id-tagged children, including a RecyclerView, with no variables and no observed
 * fields. The public constructor has mapBindings fill a six-slot array. The private constructor
 * forwards slots 1 to 5 to the superclass and keeps slot 0 as the root. invalidateAll sets a
 * lock-guarded dirty flag and requests a rebind, executeBindings clears the flag, and
 * hasPendingBindings reads it.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class SelectCustomerDialogBinding extends ListSectionBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array, and slot 0 is read as the root in
        // the private constructor.
        viewsWithIds.put(R.id.view_top_half_round, 1);
        viewsWithIds.put(R.id.txt_title, 2);
        viewsWithIds.put(R.id.rv_select_customer, 3);
        viewsWithIds.put(R.id.btn_cancel, 4);
        viewsWithIds.put(R.id.btn_set, 5);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public SelectCustomerDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is slot 0 for the root plus the five ids, one more than the highest index, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private SelectCustomerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in superclass parameter order, not table order: slot 4 (btn_cancel) first, then
        // slot 5 (btn_set), slot 3 (the RecyclerView), slot 2 (txt_title) and slot 1
        // (view_top_half_round).
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (View) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
