/*
 * Binds a filter dialog layout: twelve view ids map to slots 1 to 12, mapBindings fills a 13-entry
 * array from the inflated root, and the constructor casts each entry and passes it to the
 * HomeBinding constructor. It holds no variables, so its only state is a dirty flag. invalidateAll
 * sets that flag to 0x1, hasPendingBindings tests it, and executeBindings resets it to 0 without
 * writing any view.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class FilterDialogBindingImpl extends HomeBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // The ids take slots 1 to 12. Slot 0 is the root, which is passed on as headerLayout instead
        // of being kept in a separate field.
        viewIdMap.put(R.id.view_top_half_round, 1);
        viewIdMap.put(R.id.txt_title, 2);
        viewIdMap.put(R.id.img_close, 3);
        viewIdMap.put(R.id.txt_clear_all, 4);
        viewIdMap.put(R.id.cv_filter, 5);
        viewIdMap.put(R.id.view_filter_top, 6);
        viewIdMap.put(R.id.rv_filter_type, 7);
        viewIdMap.put(R.id.rv_filter_value, 8);
        viewIdMap.put(R.id.progressBar, 9);
        viewIdMap.put(R.id.view_top, 10);
        viewIdMap.put(R.id.txt_cancel, 11);
        viewIdMap.put(R.id.txt_apply, 12);
    }

    public FilterDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }
    private FilterDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is set by the superclass parameters, not by slots. The root from slot 0
        // goes first as a ConstraintLayout, then cv_filter from slot 5 cast the same way, then the
        // close image from slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[1]
            );
        // Clears the plain tag on the slot-0 view before setRootTag attaches this binding to root.
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Called last so that every view field is set when the first rebind is scheduled. The
        // field mDirtyFlags starts as all ones, but this call leaves it at 0x1.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
