/*
 * Builds a subscription detail binding on top of the views that DetailScreenBinding2 holds. The
 * static block maps 37 view ids to slots 1 to 37. The public constructor gathers them, with the
 * root in slot 0, into a 38-entry array through ViewDataBinding.mapBindings, and the private
 * constructor passes slots 1 to 37 to the superclass. The layout has no includes, variables or
 * observable fields, so the single dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSubscriptionDetailBinding extends DetailScreenBinding2 {

    /**
     * Null since nothing is included, so no slot holds a child binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Slot 0 is missing because the root is found by its tag. The ids take slots 1 to 37,
        // which keeps the highest slot below the 38 passed to mapBindings.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(mx.com.fahorro2.R.id.separator, 1);
        viewsWithIds.put(mx.com.fahorro2.R.id.header, 2);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_frequency, 3);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_start_date, 4);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_frequency_value, 5);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_start_date_value, 6);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_my_subscriptions, 7);
        viewsWithIds.put(mx.com.fahorro2.R.id.rv_subscriptions, 8);
        viewsWithIds.put(mx.com.fahorro2.R.id.electronic_payments_details, 9);
        viewsWithIds.put(mx.com.fahorro2.R.id.image_e_pay, 10);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_e_pay_text, 11);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_delivery_address, 12);
        viewsWithIds.put(mx.com.fahorro2.R.id.cv_shipping_address, 13);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_address_type, 14);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_name, 15);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_address, 16);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_phone_number, 17);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_bg_pricing, 18);
        viewsWithIds.put(mx.com.fahorro2.R.id.cv_price, 19);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_base_price, 20);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_discount, 21);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_shipping_cost, 22);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_tax_label, 23);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_tax, 24);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_tip_label, 25);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_tip, 26);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_tip_two_label, 27);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_tip_two, 28);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_divider, 29);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_total_to_pay, 30);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_payment_mode, 31);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_to_pay, 32);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_currency_label, 33);
        viewsWithIds.put(mx.com.fahorro2.R.id.footer, 34);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_error_message, 35);
        viewsWithIds.put(mx.com.fahorro2.R.id.btn_cancel, 36);
        viewsWithIds.put(mx.com.fahorro2.R.id.btn_modify, 37);
    }

    // pending rebind flags; -1 marks everything dirty
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSubscriptionDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the root plus 37 ids; a new id at slot 38 would need this count raised to 39.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, includes, viewsWithIds));
    }
    /**
     * Each of slots 1 to 37 is passed once, in the superclass's parameter order rather than by
     * slot, starting with 36 and 37. A cast throws ClassCastException when the inflated view has
     * another type, while a slot that mapBindings left null goes through as null. The 0 tells the
     * superclass to reserve no local field listeners.
     */
    private FragmentSubscriptionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (android.view.View) bindings[29]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        );
        // Only the root is kept in this class. Its tag, which mapBindings used to find it, is
        // cleared before setRootTag attaches this binding to the view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Leaves the flag at 0x1 and schedules the first pass, so hasPendingBindings is true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Held under the lock so this write cannot interleave with the reset in
                // executeBindings or the read in hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: the flag is 0x1 after construction, which gives true; it is 0 once
            // executeBindings has run, which gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field id is observed, so this always returns false and never marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }


    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id and stores nothing, so callers see the variable as unknown to
        // this layout.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only clears the flag and leaves every view's
        // contents as they are.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
