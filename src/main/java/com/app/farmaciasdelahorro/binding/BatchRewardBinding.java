/*
 * Shows a LoyaltyOffer in a ListHeaderBinding layout: its description goes into headerTitle and
 * its product name into headerSummary. The constructor maps six view slots, clears the tags of the
 * root and the two header text views, and schedules a first bind. Each bind copies and clears the
 * dirty flags under the object lock, then writes both texts when either of the low two flag bits
 * is set.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

public class BatchRewardBinding extends ListHeaderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 3 to 5 are found by id; slots 1 and 2 come from their layout tags and slot 0 is
     * the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_batch, 3);
        sViewsWithIds.put(mx.com.fahorro2.R.id.rv_reward, 4);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_forward, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BatchRewardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BatchRewardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is passed first and slot 1 last; only the parent's parameter order matches each
        // view to its field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerTitle.setTag(null);
        this.headerSummary.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first scheduled bind writes the header texts even when viewModel is
        // null, in which case both texts become null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a change flagged while this bind
            // runs sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDescription = null;
        // Read once into a local so both getters are called on the same object.
        app.loyalty.model.LoyaltyOffer viewModel = this.viewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelProductName = null;

        // Example: right after invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 is 0x2, so both
        // texts are written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.description
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDescription = viewModel.getDescription();
                    // read viewModel.productName
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProductName = viewModel.getProductName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerSummary, androidxDatabindingViewDataBindingSafeUnboxViewModelProductName);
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
