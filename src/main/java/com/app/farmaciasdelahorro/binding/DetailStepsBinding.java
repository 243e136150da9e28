/*
 * Wires a layout made of a name, a step RecyclerView, a description and a bottom rule into the
 * RecyclerListBinding3 parent, and keeps the root ConstraintLayout in its own private field. It
 * has no variables or observed fields, so after construction its only work is the dirty-flag
 * cycle. invalidateAll sets bit 1 and requests a rebind, and executeBindings clears the flag
 * without updating any view. Nothing here sets an adapter or items on the RecyclerView.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

public class DetailStepsBinding extends RecyclerListBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put( mx.com.fahorro2.R.id.txt_name, 1 );
        viewIds.put( mx.com.fahorro2.R.id.rv_step, 2 );
        viewIds.put( mx.com.fahorro2.R.id.txt_desc, 3 );
        viewIds.put( mx.com.fahorro2.R.id.bottom_rule, 4 );
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DetailStepsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has five slots: index 0 for the root and indexes 1 to 4 from viewIds.
        this( bindingComponent, root, mapBindings( bindingComponent, root, 5, includes, viewIds ) );
    }


    private DetailStepsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super( bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // The parent does not take the root, so this class casts it and keeps it itself. Its tag
        // is reset after mapBindings has read the layout, and setRootTag then links root back to
        // this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag( null );
        setRootTag( root );
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
