/*
 * Binds the views of an appointment-history layout to ShimmerListBinding2 and nests the binding of
 * an included search bar. The constructor maps the view tree into an eight-slot array, passes the
 * typed views to the base class, registers the included binding as a child and then calls
 * invalidateAll. No variables are bound, so executeBindings only clears the dirty flag and runs
 * the child, and hasPendingBindings and invalidateAll also reach that child.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

import mx.com.fahorro2.R;

public class AppointmentHistoryBinding extends ShimmerListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 is the root, 1 and 2 are layouts without ids that mapBindings finds by
        // tag, 3 gets the included binding, and 4 to 7 are the id views listed below.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includes;
        // The include sits inside the view at slot 1, and its binding goes to slot 3, which the
        // constructor casts to SearchInputBinding.
        includes.setIncludes(1, new String[]{"layout_packages_search_bar"}, new int[]{3}, new int[]{R.layout.layout_packages_search_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.separator1, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.rv_appointment_history, 6);
        sViewsWithIds.put(R.id.shimmer_cart, 7);
    }

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    private final LinearLayout contentLayout;
    private long dirtyFlags;

    public AppointmentHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    private AppointmentHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local observable-field slot in the base class; onFieldChange answers
        // false for it, so no field change marks this binding dirty.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[1]
                , (SearchInputBinding) bindings[3]
                , (RecyclerView) bindings[6]
                , (View) bindings[5]
                , (View) bindings[4]
                , (CustomShimmerView) bindings[7]
        );
        this.dirtyFlags = -1L;
        this.rootLayout.setTag((Object)null);
        // headerBinding is only assigned inside super, so this call cannot move above it.
        setContainedBinding(this.headerBinding);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag((Object)null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag((Object)null);
        setRootTag(root);
        // Replaces the all-ones -1 with bit 1 and invalidates the child too, which is why it runs
        // after the child is registered.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child keeps this binding pending even when its own flags are 0.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the only bit ever set here; executeBindings clears it without testing it.
            this.dirtyFlags = 2L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored; any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
