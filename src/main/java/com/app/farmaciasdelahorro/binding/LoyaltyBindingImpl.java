/*
 * Binds the loyalty screen layout by looking up fifteen views by id into a 16-slot array, casting
 * them and passing them to the parent class, and keeping the root at slot 0. No view values are
 * set. invalidateAll raises the one dirty bit, and executeBindings only clears it.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import mx.com.fahorro2.R;

public class LoyaltyBindingImpl extends CardListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 15. The 16 passed to mapBindings is the highest slot plus one,
     * which leaves slot 0 for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Starts with every bit set and becomes 0x1 when the constructor calls invalidateAll. It is
     * read and written only under the instance lock.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.cl_loyalty, 1);
        sViewsWithIds.put(R.id.txt_hint, 2);
        sViewsWithIds.put(R.id.card_loyalty_point, 3);
        sViewsWithIds.put(R.id.img_point, 4);
        sViewsWithIds.put(R.id.txt_amount, 5);
        sViewsWithIds.put(R.id.cl_header, 6);
        sViewsWithIds.put(R.id.txt_view_transaction, 7);
        sViewsWithIds.put(R.id.txt_spent, 8);
        sViewsWithIds.put(R.id.txt_earned, 9);
        sViewsWithIds.put(R.id.txt_balance, 10);
        sViewsWithIds.put(R.id.rv_loyalty_history, 11);
        sViewsWithIds.put(R.id.cl_no_history_found, 12);
        sViewsWithIds.put(R.id.img_verified, 13);
        sViewsWithIds.put(R.id.txt_fragment, 14);
        sViewsWithIds.put(R.id.txt_message, 15);
    }

    public LoyaltyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LoyaltyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, not slot order; slot 3 goes first as a
        // CardView. A slot paired with a position of a different type throws ClassCastException
        // when the binding is built.
        super(bindingComponent, root, 0

                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root for slot 0.
        this.mRootLayout.setTag(null);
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
        // There is nothing to bind, so the pass only clears the flags. hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id and value are accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
