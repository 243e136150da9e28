/*
 * Binds a layout holding a back-arrow toolbar include, a list, a container and a text view onto
 * the fields of ToolbarListBinding. The public constructor has mapBindings fill a five-slot array
 * from the root using the static include table and id map, and the private constructor unpacks
 * those slots. invalidateAll marks this binding and the toolbar dirty and requests a rebind,
 * executeBindings clears the flags and runs the toolbar's pending bindings, and hasPendingBindings
 * reports either side.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.fahorro2.R;

public class LoyaltyCardBinding3 extends ToolbarListBinding {
    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewIds;

    /**
     * Starts with all bits set. executeBindings() clears it to zero and invalidateAll() sets it to 2.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout12;

    static {
        // Included toolbar layout and the binding index of each view id
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits in slot 0's view and its binding goes to slot 1; the id map fills slots
        // 2 to 4, five slots in all.
        includes.setIncludes(0, new String[] {"toolbar_back_arrow"}, new int[] {1}, new int[] {R.layout.toolbar_back_arrow});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rv_loyalty_card, 2);
        viewIds.put(R.id.cl_select, 3);
        viewIds.put(R.id.btn_select, 4);
    }

    public LoyaltyCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while this binding's own flags are set, or while the included toolbar's
            // hasPendingBindings() reports true.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        toolbarInclude.invalidateAll();

        requestRebind();
    }

    private LoyaltyCardBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // bindings[4] (btn_select) becomes titleText, bindings[3] (cl_select) rootLayout,
        // bindings[2] itemsList and bindings[1] the toolbar binding, following
        // ToolbarListBinding's parameter order.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[4], (ConstraintLayout) bindings[3], (RecyclerView) bindings[2], (IconLabelBinding2) bindings[1]
        );

        // The inherited rootLayout holds cl_select, so the outermost view from slot 0 is kept in
        // this separate field.
        this.rootLayout12 = (ConstraintLayout) bindings[0];
        this.rootLayout12.setTag(null);

        setContainedBinding(toolbarInclude);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as set without anything being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
