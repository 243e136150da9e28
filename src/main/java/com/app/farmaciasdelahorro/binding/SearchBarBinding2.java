/*
 * Maps seven view slots of a layout into the fields of ImageRowBinding and binds no data, since
 * executeBindings only clears the dirty flags. The constructor keeps the root in mRoot, passes the
 * other six slots to the parent and schedules one rebind through invalidateAll.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

public class SearchBarBinding2 extends ImageRowBinding  {

private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
private static final android.util.SparseIntArray sViewsWithIds;
static {
    sIncludes = null;
    // Six ids fill slots 1 to 6; slot 0 is the root, so mapBindings is asked for 7 slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(mx.com.fahorro2.R.id.cl_search_product, 1);
    sViewsWithIds.put(mx.com.fahorro2.R.id.img_search_product, 2);
    sViewsWithIds.put(mx.com.fahorro2.R.id.search_bar, 3);
    sViewsWithIds.put(mx.com.fahorro2.R.id.img_barcode, 4);
    sViewsWithIds.put(mx.com.fahorro2.R.id.img_mike, 5);
    sViewsWithIds.put(mx.com.fahorro2.R.id.img_map_list, 6);
}
// views
private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

public SearchBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
}
private SearchBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts take slots 1, 4, 6, 5, 2, 3 in the order of the parent's parameters; four of them
    // are image slots of one type, so a wrong index compiles and quietly swaps images.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
}
@Override
public void invalidateAll() {
    synchronized(this) {
            // Any nonzero value works here, because executeBindings only clears the flags;
            // hasPendingBindings reports true until that happens.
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
