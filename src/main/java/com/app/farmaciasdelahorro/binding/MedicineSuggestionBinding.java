/*
 * Maps a layout's views into the fields of DividerLabelBinding and binds no data, since
 * executeBindings only clears the dirty flags. The constructor resolves five view slots once
 * through mapBindings, hands four of them to the parent, keeps the root, and then schedules a
 * first rebind.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

public class MedicineSuggestionBinding extends DividerLabelBinding  {

private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
private static final android.util.SparseIntArray sViewsWithIds;
static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which is
    // why mapBindings is asked for 5 slots for 4 ids.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(mx.com.fahorro2.R.id.img_medicine, 1);
    sViewsWithIds.put(mx.com.fahorro2.R.id.txt_medicine_suggesion, 2);
    sViewsWithIds.put(mx.com.fahorro2.R.id.txt_address, 3);
    sViewsWithIds.put(mx.com.fahorro2.R.id.bottom_line, 4);
}
// views
private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

public MedicineSuggestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
}
private MedicineSuggestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts take slots 4, 1, 3, 2 in the order of the parent's parameters, so changing a slot
    // number here or in the id map moves a view into the wrong field.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    // setRootTag records this binding on the root view after the root's own tag has been reset to
    // null.
    setRootTag(root);
    invalidateAll();
}
@Override
public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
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
