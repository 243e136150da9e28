/*
 * Binds an orders list to ShimmerRecyclerBinding: a RecyclerView, a shimmer placeholder and an
 * add-all text view inside a LinearLayout container. Nothing is bound from data; the binding holds
 * the container itself and a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

import mx.com.fahorro2.R;

public class OrdersBinding extends ShimmerRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 to 4 come from ids; slot 1, the LinearLayout, has none and is found by tag.
        sparseIntArray.put(R.id.rv_orders, 2);
        sViewsWithIds.put(R.id.txt_add_all_to_cart, 3);
        sViewsWithIds.put(R.id.shimmerProductList, 4);
    }

    @NonNull
    private final ConstraintLayout rootView;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout listContainer;

    public OrdersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the tagged container and three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    private OrdersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the shimmer view is slot 4 but passed second,
        // the text is slot 3 but passed third.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (CustomShimmerView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        // The all-ones -1 holds until invalidateAll, the last constructor step, sets bit 0.
        this.dirtyFlags = -1L;
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag((Object)null);
        this.listContainer = (LinearLayout) bindings[1];
        // The container was matched by its tag, so the tag is cleared once the view is held.
        this.listContainer.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since no view reads it.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only dirty bit; requestRebind schedules the pass that clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Nothing is stored; any id is reported as set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes never schedule a rebind.
        return false;
    }
}
