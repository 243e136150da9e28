/*
 * Binds a yes/no resident question into the ProductCardBinding7 parent. The layout has two
 * ConstraintLayout rows, each with an image and a label, plus a question text and an
 * origin-address text. The root ConstraintLayout is stored locally. With no variables, the chosen
 * answer is not tracked here. The binding only resolves the views once and runs the dirty-flag
 * cycle, in which executeBindings clears bit 1.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

public class ResidentRadioBinding extends ProductCardBinding7 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put( mx.com.fahorro2.R.id.txt_address_of_origin, 1 );
        viewIds.put( mx.com.fahorro2.R.id.txt_resident, 2 );
        viewIds.put( mx.com.fahorro2.R.id.cl_yes_radio, 3 );
        viewIds.put( mx.com.fahorro2.R.id.img_yes, 4 );
        viewIds.put( mx.com.fahorro2.R.id.txt_yes, 5 );
        viewIds.put( mx.com.fahorro2.R.id.cl_no_radio, 6 );
        viewIds.put( mx.com.fahorro2.R.id.img_no, 7 );
        viewIds.put( mx.com.fahorro2.R.id.txt_no, 8 );
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ResidentRadioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has nine slots: the root at 0 and the eight ids above at 1 to 8.
        this( bindingComponent, root, mapBindings( bindingComponent, root, 9, includes, viewIds ) );
    }


    private ResidentRadioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The order follows the parent's parameters, so the no row (6) comes before the yes row
        // (3), and likewise their images (7 before 4). Swapping same-typed casts compiles but
        // wires the wrong row.
        super( bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag( null );
        setRootTag( root );
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets bit 1 rather than ORing it, so the prior all-ones value is reduced to one
            // pending flag.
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
        // Clearing under the same lock that invalidateAll and hasPendingBindings use keeps the
        // three consistent across threads.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
