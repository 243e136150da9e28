/*
 * Binds a subscriptions list with a recommendations section to a shimmer-list superclass through
 * the androidx data-binding library. mapBindings fills a 10-entry array, and the private
 * constructor passes slots 2 to 9 to the superclass. It keeps the root ConstraintLayout and the
 * LinearLayout container as fields. The dirty-flag methods only track a pending rebind, since no
 * variables are bound.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class SubscriptionRecommendationBinding extends ShimmerListBinding4 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Initialized in its declaration, which runs before the static block below in textual order,
     * so the put calls find a non-null map.
     */
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();

    private final android.widget.LinearLayout container;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout6;
    static {
        // Ids take slots 2 to 9. Slots 0 and 1, the root and the container, are found by view tag.
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.rv_subscriptions, 3);
        sViewsWithIds.put(R.id.layout_recommendation_of_subscription, 4);
        sViewsWithIds.put(R.id.txt_no_recurring_orders_available, 5);
        sViewsWithIds.put(R.id.separator1, 6);
        sViewsWithIds.put(R.id.txt_recommendation_of_week, 7);
        sViewsWithIds.put(R.id.rv_recommendation_of_subscription, 8);
        sViewsWithIds.put(R.id.shimmer_address, 9);
    }

    public SubscriptionRecommendationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, because the highest id slot is 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SubscriptionRecommendationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. bindings[4] goes first,
        // and bindings[9], the shimmer view, goes sixth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (com.app.farmaciasdelahorro.ui.utils.CustomShimmerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on both tag-resolved views removes the markers mapBindings relied on.
        this.rootLayout6.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        // Lets the library map the root view back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
