/*
 * Binds a fixed barcode-entry layout to SearchHeaderBinding's view fields and carries no data
 * variables. The public constructor has mapBindings walk the view tree into a 10-slot array,
 * placing each view at the index given in the id table. The private constructor hands those slots
 * to the superclass and tags the root with this binding. Dirty state is a single long guarded by
 * this object's lock: invalidateAll marks it and schedules a rebind, executeBindings only clears
 * it, and hasPendingBindings reports it.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class BarcodeScanBinding extends SearchHeaderBinding {

    /**
     * Null because the layout declares no includes, so no slot holds a child binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mRoot;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_half_round, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.txt_receipt_scan_message, 5);
        sViewsWithIds.put(R.id.search_bar, 6);
        sViewsWithIds.put(R.id.et_barcode, 7);
        sViewsWithIds.put(R.id.search_barcode, 8);
        sViewsWithIds.put(R.id.btn_proceed, 9);
    }

    public BarcodeScanBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 10 is the slot count: slot 0 holds the root and slots 1 to 9 hold the views listed in
        // the id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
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
        super.requestRebind();
    }

    private BarcodeScanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order; for example, the
        // first view passed is slot 9, the view registered under btn_proceed. The 0 is the count
        // of observed local fields, and there are none here.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[9]
                , (AppCompatEditText) bindings[7]
                , (AppCompatImageView) bindings[3]
                , (ConstraintLayout) bindings[6]
                , (AppCompatImageView) bindings[8]
                , (View) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (View) bindings[1]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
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
        return false;
    }
}
