/*
 * Binds the category list layout to the views that ProductListBinding5 holds. mapBindings fills 8
 * slots. Two views have no id entry, the root ConstraintLayout at slot 0 and a LinearLayout at
 * slot 1, and this class keeps both in its own fields instead of passing them to the superclass.
 * The rebind pass binds nothing and only clears mDirtyFlags.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

import mx.com.fahorro2.R;

public class CategoryListBinding extends ProductListBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Listed slots run from 2 to 7. Slots 0 and 1 are left for the root and the inner
     * LinearLayout, which are located without an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_background, 2);
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.rv_category, 4);
        sViewsWithIds.put(R.id.rv_category_search, 5);
        sViewsWithIds.put(R.id.shimmer_product_list, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout13;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout contentLayout2;

    public CategoryListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The slot count 8 covers the highest mapped slot, 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, clearing the bits is the whole pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private CategoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The shimmer view at slot 6 and the progress bar at slot 7 are passed in the superclass's
        // parameter order, not in slot order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (ProgressBar) bindings[7], (RecyclerView) bindings[4], (RecyclerView) bindings[5], (CustomShimmerView) bindings[6]);
        rootLayout13 = (ConstraintLayout) bindings[0];
        rootLayout13.setTag(null);
        // Slot 1 has no id entry, so the view found there is cast to LinearLayout and its lookup
        // tag is cleared.
        contentLayout2 = (LinearLayout) bindings[1];
        contentLayout2.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one pass is queued after construction.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id is accepted and nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
