/*
 * Maps the loyalty history screen's 14 view slots into the fields of ProductCardBinding3 and keeps
 * the usual dirty-flag bookkeeping. There are no variables or expressions, so each binding pass
 * only clears the flag, and this binding writes nothing into the views itself.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.fahorro2.R;

public class LoyaltyHistoryBinding extends ProductCardBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 1–13 are all found by view id; only slot 0, the root, is taken from the tree directly.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.loyalty_card, 1);
        VIEWS_WITH_IDS.put(R.id.monedero_del_ahorro, 2);
        VIEWS_WITH_IDS.put(R.id.img_loyalty, 3);
        VIEWS_WITH_IDS.put(R.id.txt_loyalty_points, 4);
        VIEWS_WITH_IDS.put(R.id.cl_header, 5);
        VIEWS_WITH_IDS.put(R.id.txt_view_transaction, 6);
        VIEWS_WITH_IDS.put(R.id.txt_spent, 7);
        VIEWS_WITH_IDS.put(R.id.txt_earned, 8);
        VIEWS_WITH_IDS.put(R.id.rv_loyalty_history, 9);
        VIEWS_WITH_IDS.put(R.id.cl_no_history_found, 10);
        VIEWS_WITH_IDS.put(R.id.img_verified, 11);
        VIEWS_WITH_IDS.put(R.id.txt_fragment, 12);
        VIEWS_WITH_IDS.put(R.id.txt_message, 13);
    }

    private long mDirtyFlags;

    private final ConstraintLayout mRoot;

    public LoyaltyHistoryBinding(DataBindingComponent bindingComponent, View view) {
        // 14 slots: the root plus the 13 id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private LoyaltyHistoryBinding(DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Zero observed fields; the slots are passed in the superclass's parameter order, not slot
        // order (cl_header, slot 5, comes first).
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[10], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[11], (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[2], (RecyclerView) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6]);
        mDirtyFlags = -1L;
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(view);
        // Replaces the -1 with 0x1 and schedules one pass, which simply clears it again.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass consists only of clearing the flags, after which
            // hasPendingBindings returns false.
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
            // 0x1 is the only bit this class ever sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables; every id is reported as handled and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, matching the zero observed fields given to the
        // superclass.
        return false;
    }
}
