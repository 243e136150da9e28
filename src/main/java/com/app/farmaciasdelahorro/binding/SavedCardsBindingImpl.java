/*
 * Binds the saved-cards layout. Four views are found by id, one LinearLayout is found by tag at
 * slot 1, and the root sits at slot 0 of a six-slot array. The four id views go to the parent
 * class. Nothing is bound, so the dirty bit is only raised by invalidateAll and cleared by
 * executeBindings.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import mx.com.fahorro2.R;

public class SavedCardsBindingImpl extends ShimmerListBinding7 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 come from ids. Slot 1 is absent because that view is located by its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Held here rather than passed to the parent, so its tag can be cleared in the constructor.
     */
    private final LinearLayout mContainer;

    static {
        sViewsWithIds.put(R.id.txt_add_new_card, 2);
        sViewsWithIds.put(R.id.shimmer_payments, 3);
        sViewsWithIds.put(R.id.txt_saved_cards, 4);
        sViewsWithIds.put(R.id.rv_saved_cards, 5);
    }

    public SavedCardsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the tagged container at 1, and the id views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SavedCardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.app.farmaciasdelahorro.ui.utils.CustomShimmerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[1];
        // Clears the tag mapBindings matched to put this view in slot 1.
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; clearing the flags only ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
