/*
 * Binds a layout that nests two included layouts and has no variables of its own. mapBindings
 * fills twelve slots and places the included bindings at slots 3 and 4 as sIncludes directs. The
 * constructor attaches both as contained bindings so their rebind requests go through this object.
 * From then on, each pass, pending check and invalidation here also reaches includedState and
 * includedToolbar.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

import mx.com.fahorro2.R;

public class StoreBinding extends ShimmerListBinding8 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout16;
    @NonNull
    private final LinearLayout footerLayout;
    private long mDirtyFlags;

    static {
        // The size of 12 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // bottom cart goes into the root at index 4, the store search into view 1 at index 3
        sIncludes.setIncludes(0, new String[]{"bottom_cart_view"}, new int[]{4}, new int[]{R.layout.bottom_cart_view});
        sIncludes.setIncludes(1, new String[]{"layout_store_search"}, new int[]{3}, new int[]{R.layout.layout_store_search});
        // Ids fill slots 5 to 11, while slots 0, 1 and 2 have no entries and are found through
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_toggle, 5);
        sViewsWithIds.put(R.id.underline, 6);
        sViewsWithIds.put(R.id.cl_store_filter, 7);
        sViewsWithIds.put(R.id.rv_store_filter, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.rv_store, 10);
        sViewsWithIds.put(R.id.shimmer_view, 11);
    }

    public StoreBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, StoreBinding.sIncludes, StoreBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Own flags are cleared first, then each included binding runs its pending work, so a pass
        // here also updates the includes.
        executeBindingsOn(this.includedState);
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work if either included binding has any, even when this binding's own
        // flags are clear.
        if (this.includedState.hasPendingBindings()) {
            return true;
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2, value 4, marks this binding itself, and the includes keep their own
            // flags and are invalidated separately.
            this.mDirtyFlags = 4L;
        }
        this.includedState.invalidateAll();
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    private StoreBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Slot 4 holds the bottom_cart_view binding and slot 3 the layout_store_search binding,
        // cast as CardGridBinding, as sIncludes placed them. The local field count of 2 sizes the
        // observer slots.
        super(bindingComponent, root, 2, (BottomCartViewBinding) bindings[4], (ConstraintLayout) bindings[7], (AppCompatImageView) bindings[5], (CardGridBinding) bindings[3], (ConstraintLayout) bindings[1], (RecyclerView) bindings[10], (RecyclerView) bindings[8], (View) bindings[9], (CustomShimmerView) bindings[11], (View) bindings[6]);
        this.mDirtyFlags = -1L;
        // Both includes are attached before invalidateAll runs, so their invalidations already
        // report to this binding.
        this.setContainedBinding(this.includedToolbar);
        this.setContainedBinding(this.includedState);
        this.contentLayout.setTag((Object) null);
        this.rootLayout16 = (ConstraintLayout) bindings[0];
        this.rootLayout16.setTag((Object) null);
        this.footerLayout = (LinearLayout) bindings[2];
        this.footerLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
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
}
