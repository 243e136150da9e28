/*
 * Binds a subscription checkout layout of 51 views to a scroll-form superclass through the
 * androidx data-binding library. The static table maps 50 view ids to slots 1 to 50, and
 * mapBindings fills a 51-entry array. The private constructor casts slots 1 to 50 and passes each
 * one exactly once to the superclass in a fixed order, keeping only the root ConstraintLayout for
 * itself. No variables are bound, so the remaining methods only track whether a rebind is pending.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class SubscriptionCheckoutBinding extends ScrollFormBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 has no entry here because the root is located by its tag. Ids take the consecutive
     * slots 1 to 50.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 1 because only the root occupies a tag-resolved slot in this layout.
        sViewsWithIds.put(R.id.separator, 1);
        sViewsWithIds.put(R.id.nested_scroll, 2);
        sViewsWithIds.put(R.id.rv_cart_list, 3);
        sViewsWithIds.put(R.id.cl_loyalty_reward_details, 4);
        sViewsWithIds.put(R.id.image_e_pay, 5);
        sViewsWithIds.put(R.id.txt_e_pay_text, 6);
        sViewsWithIds.put(R.id.txt_frequency, 7);
        sViewsWithIds.put(R.id.cl_frequency, 8);
        sViewsWithIds.put(R.id.til_frequency, 9);
        sViewsWithIds.put(R.id.sp_frquency, 10);
        sViewsWithIds.put(R.id.img_arrow_down, 11);
        sViewsWithIds.put(R.id.cl_frequency_info, 12);
        sViewsWithIds.put(R.id.txt_info, 13);
        sViewsWithIds.put(R.id.cl_subscription_start_date, 14);
        sViewsWithIds.put(R.id.txt_subscription_start_date, 15);
        sViewsWithIds.put(R.id.btn_start_date, 16);
        sViewsWithIds.put(R.id.txt_start_date, 17);
        sViewsWithIds.put(R.id.img_subscription, 18);
        sViewsWithIds.put(R.id.cl_card_holder, 19);
        sViewsWithIds.put(R.id.img_card_type, 20);
        sViewsWithIds.put(R.id.txt_bank_name, 21);
        sViewsWithIds.put(R.id.txt_card_no, 22);
        sViewsWithIds.put(R.id.txt_error_message, 23);
        sViewsWithIds.put(R.id.txt_change_payment_method, 24);
        sViewsWithIds.put(R.id.cl_bg_pricing, 25);
        sViewsWithIds.put(R.id.cl_pricing, 26);
        sViewsWithIds.put(R.id.txt_base_price, 27);
        sViewsWithIds.put(R.id.txt_discount, 28);
        sViewsWithIds.put(R.id.txt_shipping_cost, 29);
        sViewsWithIds.put(R.id.txt_tax_label, 30);
        sViewsWithIds.put(R.id.txt_tax, 31);
        sViewsWithIds.put(R.id.txt_tip_label, 32);
        sViewsWithIds.put(R.id.txt_tip, 33);
        sViewsWithIds.put(R.id.img_divider, 34);
        sViewsWithIds.put(R.id.txt_to_pay, 35);
        sViewsWithIds.put(R.id.txt_currency_label, 36);
        sViewsWithIds.put(R.id.cl_address_details, 37);
        sViewsWithIds.put(R.id.img_billing_address, 38);
        sViewsWithIds.put(R.id.txt_billing_address_type, 39);
        sViewsWithIds.put(R.id.txt_billing_address, 40);
        sViewsWithIds.put(R.id.txt_change_billing_address, 41);
        sViewsWithIds.put(R.id.cart_summary_holder, 42);
        sViewsWithIds.put(R.id.cl_pay, 43);
        sViewsWithIds.put(R.id.txt_total_cart_items, 44);
        sViewsWithIds.put(R.id.txt_cart_total, 45);
        sViewsWithIds.put(R.id.txt_total_currency_label, 46);
        sViewsWithIds.put(R.id.btn_proceed, 47);
        sViewsWithIds.put(R.id.footer, 48);
        sViewsWithIds.put(R.id.btn_cancel, 49);
        // The last id sits in slot 50, so mapBindings below is sized 51.
        sViewsWithIds.put(R.id.btn_save, 50);
    }
    // views
        private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SubscriptionCheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Returns an array with the view for each id-table entry at its slot and the root at 0. A
        // slot whose view is missing from the tree stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private SubscriptionCheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order rather than slot order. For example,
        // bindings[49], the btn_cancel id, is passed first, and bindings[1], the separator, is
        // 24th. Same-typed arguments can be reordered without a compile error, so any change here
        // must follow the superclass signature. Each cast must also match the inflated view's
        // class or construction throws.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.view.View) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.Spinner) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            );
        // Slot 0, the root, is the one view this class keeps for itself. The cast requires the
        // layout's top view to be a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag drops the marker mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so the library can later map that view back to
        // this object.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout binds no variables.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock. The library calls executeBindings later, on a following frame or
        // when pending bindings are executed directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts as pending. The lock is the same one the writers in
        // invalidateAll and executeBindings use.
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
            // There is nothing to apply, so a pass only clears the flag. hasPendingBindings then
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because false is returned, a field change never triggers a rebind.
        return false;
    }
}
