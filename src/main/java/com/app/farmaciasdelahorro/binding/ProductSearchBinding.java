/*
 * Binds the product search screen. One included bottom_cart_view binding and 12 id-mapped views
 * are cast into ShimmerListBinding6's fields, while the root and the bottom-cart container are
 * kept in this class. There are no variables or expressions: each pass clears the flag and then
 * runs the included binding. Pending checks and invalidations are forwarded to that child too, so
 * the child never lags behind this parent.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

import mx.com.fahorro2.R;

public class ProductSearchBinding extends ShimmerListBinding6 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts =
                new ViewDataBinding.IncludedLayouts(15);
        // The include sits directly in the root and is bound into slot 2.
        includedLayouts.setIncludes(0,
                new String[]{"bottom_cart_view"},
                new int[]{2},
                new int[]{R.layout.bottom_cart_view});
        INCLUDES = includedLayouts;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.cl_search, 3);
        VIEWS_WITH_IDS.put(R.id.et_search_medicine, 4);
        VIEWS_WITH_IDS.put(R.id.img_mike, 5);
        VIEWS_WITH_IDS.put(R.id.view_space, 6);
        VIEWS_WITH_IDS.put(R.id.cl_top_layout, 7);
        VIEWS_WITH_IDS.put(R.id.content_holder, 8);
        VIEWS_WITH_IDS.put(R.id.cards_holder, 9);
        VIEWS_WITH_IDS.put(R.id.cl_pharmacy, 10);
        VIEWS_WITH_IDS.put(R.id.txt_doctor_available, 11);
        VIEWS_WITH_IDS.put(R.id.rv_promotions, 12);
        VIEWS_WITH_IDS.put(R.id.rv_search_promotions, 13);
        VIEWS_WITH_IDS.put(R.id.shimmer_product_list, 14);
    }

    private long mDirtyFlags;

    private final ConstraintLayout mRoot;

    private final LinearLayout bottomCartLayout;

    public ProductSearchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, INCLUDES, VIEWS_WITH_IDS));
    }

    private ProductSearchBinding(DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Passes one observed field and the slots in the superclass's parameter order; slot 2
        // arrives as a BottomCartViewBinding.
        super(bindingComponent, view, 1, (BottomCartViewBinding) bindings[2], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[8], (EditText) bindings[4], (AppCompatImageView) bindings[5], (RecyclerView) bindings[12], (RecyclerView) bindings[13], (CustomShimmerView) bindings[14], (ConstraintLayout) bindings[11], (View) bindings[6]);
        mDirtyFlags = -1L;
        // Makes the included binding a child, so its rebind requests go through this binding.
        setContainedBinding(toolbar);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        // The slot 1 container is held here rather than passed to the superclass, and its tag is
        // cleared like the root's.
        bottomCartLayout = (LinearLayout) bindings[1];
        bottomCartLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the child's pending bindings on every pass, after this binding's flag has been
        // cleared.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The own flag is checked first; the child is asked only when that flag is clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits just above the single bit for the one observed field.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child first, then requests the rebind, so the next pass refreshes both.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables; every id reports success and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed change marks this binding dirty.
        return false;
    }
}
