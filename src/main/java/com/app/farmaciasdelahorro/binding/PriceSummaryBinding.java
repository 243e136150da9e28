/*
 * Concrete binding for a layout of price, discount, shipping, tax and tip text views. The public
 * constructor has ViewDataBinding.mapBindings gather the views into a 17-slot array. The private
 * constructor casts each slot, passes the views on to OrderSummaryBinding3, tags the root and
 * schedules a first binding. mDirtyFlags records whether a binding is pending.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PriceSummaryBinding extends OrderSummaryBinding3 {

    /**
     * A null value means there are no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to the array slot that mapBindings fills. For example, txt_tax goes to
        // slot 7, which the private constructor reads as boumDowns[7]. No id here maps to slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(mx.com.fahorro2.R.id.cv_price, 1);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_base_price, 2);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_discount, 3);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_shipping_cost_label, 4);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_shipping_cost, 5);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_tax_label, 6);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_tax, 7);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_tip_label, 8);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_tip, 9);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_tip_two_label, 10);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_tip_two, 11);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_divider, 12);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_total_to_pay, 13);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_payment_mode, 14);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_to_pay, 15);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_currency_label, 16);
    }

    /**
     * Starts with all bits set, so hasPendingBindings returns true until the first executeBindings
     * sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public PriceSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               View root) {
        // 17 is the slot count: 16 slots come from the id table, plus slot 0, which the private
        // constructor reads as the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Every access to mDirtyFlags takes this same lock, so a value written in one method is
        // seen consistently by the other two.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private PriceSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                View root,
                                Object[] boumDowns) {
        // The 0 passed here declares no tracked local fields. Each cast must match the view class
        // at its slot, or construction throws ClassCastException. The argument order, not the slot
        // number, decides the target field: slot 16 is the fifth view passed and slot 3 the sixth.
        super(bindingComponent, root,
                0,
                (androidx.constraintlayout.widget.ConstraintLayout)boumDowns[0],
                (androidx.constraintlayout.widget.ConstraintLayout)boumDowns[1],
                (android.view.View)boumDowns[12],
                (androidx.appcompat.widget.AppCompatTextView)boumDowns[2],
                (androidx.appcompat.widget.AppCompatTextView)boumDowns[16],
                (androidx.appcompat.widget.AppCompatTextView)boumDowns[3],
                (androidx.appcompat.widget.AppCompatTextView)boumDowns[14],
                (androidx.appcompat.widget.AppCompatTextView)boumDowns[5],
                (androidx.appcompat.widget.AppCompatTextView)boumDowns[4],
                (androidx.appcompat.widget.AppCompatTextView)boumDowns[7],
                (androidx.appcompat.widget.AppCompatTextView)boumDowns[6],
                (androidx.appcompat.widget.AppCompatTextView)boumDowns[9],
                (androidx.appcompat.widget.AppCompatTextView)boumDowns[8],
                (androidx.appcompat.widget.AppCompatTextView)boumDowns[11],
                (androidx.appcompat.widget.AppCompatTextView)boumDowns[10],
                (androidx.appcompat.widget.AppCompatTextView)boumDowns[15],
                (androidx.appcompat.widget.AppCompatTextView)boumDowns[13]
                );

        // Clears the tag on rootLayout, then setRootTag stores this binding on root so
        // DataBindingUtil.getBinding(root) can return it.
        rootLayout.setTag(null);

        setRootTag(root);

        // Sets the flag to 1 and requests a rebind, so executeBindings later runs and resets it to
        // 0.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, so a field-change notification never triggers a rebind.
        return false;
    }
}
