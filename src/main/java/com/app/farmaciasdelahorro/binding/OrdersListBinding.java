/*
 * Binds an orders list layout of six slots to ListScreenBinding's fields: a separator, the orders
 * RecyclerView and an empty-state holder with an icon and a message. Construction maps the tree,
 * casts and passes the views up, tags the root and invalidates; the rebind cycle only sets and
 * clears one dirty bit.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class OrdersListBinding extends ListScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 5 and the root takes slot 0, which gives the six slots counted in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 1);
        sViewsWithIds.put(R.id.rv_orders, 2);
        sViewsWithIds.put(R.id.cl_no_orders_holder, 3);
        sViewsWithIds.put(R.id.img_verified, 4);
        sViewsWithIds.put(R.id.txt_message, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OrdersListBinding(DataBindingComponent bindingComponent, View root) {
        // 6 must stay one above the highest slot in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrdersListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five views in the superclass's parameter order; slot 3, the empty-state holder, goes
        // first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Frees the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single bit so hasPendingBindings reports true until the pass.
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass clears the bit and binds nothing.
            this.mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // True for every id, with nothing stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no rebind is ever requested here.
        return false;
    }
}
