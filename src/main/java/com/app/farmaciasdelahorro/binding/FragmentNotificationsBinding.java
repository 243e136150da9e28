/*
 * Binds a notification list layout that includes fragment_guest_user_error, handing the list, a
 * separator and the included layout's child binding to ListWithIncludeBinding. Invalidation,
 * pending checks and binding passes each handle this binding's own flag and then forward to that
 * child, so the included layout rebinds together with this one.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class FragmentNotificationsBinding extends ListWithIncludeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // Inside the root at slot 0, the include tagged fragment_guest_user_error is inflated from
        // that layout and its binding goes into slot 1. Together with the ids in slots 2 and 3,
        // the array needs 4 entries.
        includes.setIncludes(0,
                new String[]{"fragment_guest_user_error"},
                new int[]{1},
                new int[]{R.layout.fragment_guest_user_error});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.separator, 2);
        viewsWithIds.put(R.id.rv_notification, 3);
    }

    // pending rebind flags; -1 marks everything dirty
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentNotificationsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private FragmentNotificationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.app.farmaciasdelahorro.binding.CouponBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.view.View) bindings[2]
        );
        // Registers the child binding so it follows this binding's lifecycle. This must come
        // before invalidateAll, which calls includedHeader and would throw NullPointerException if
        // it were null.
        setContainedBinding(this.includedHeader);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 here; any nonzero value still counts as pending.
                mDirtyFlags = 0x2L;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty child alone also makes this true, even when this binding's own flag is 0.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child binding's pending pass inside this one, after this binding's flag has
        // been cleared.
        executeBindingsOn(includedHeader);
    }
}
