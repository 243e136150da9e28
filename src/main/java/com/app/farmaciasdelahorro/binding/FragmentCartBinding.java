/*
 * Builds a cart screen binding on top of ProfileScreenBinding. The static block maps 48 view ids
 * to slots 2 to 49. The public constructor hands that map to ViewDataBinding.mapBindings, which
 * collects the views into a 50-entry array, and the private constructor passes them by slot to the
 * superclass. No layout variables or observable fields are handled, so the dirty flag only records
 * that a rebind was requested, and executeBindings just clears it. Construction ends with
 * invalidateAll, which schedules one binding pass.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCartBinding extends ProfileScreenBinding {

    /**
     * Null because nothing is included, so mapBindings creates no child bindings and no slot holds
     * one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Static and shared by every instance; it is filled once in the static block below and only
     * read after that.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Every slot must stay below the 50
        // passed to mapBindings; the highest used here is 49. Slots 0 and 1 are missing from this
        // map because mapBindings finds the root and the linear layout by their tags instead.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(mx.com.fahorro2.R.id.top_separator, 2);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_cart_complete_view, 3);
        viewsWithIds.put(mx.com.fahorro2.R.id.nested_scroll, 4);
        viewsWithIds.put(mx.com.fahorro2.R.id.rv_cart_list, 5);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_inventory_error, 6);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_error, 7);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_inventory_error, 8);
        viewsWithIds.put(mx.com.fahorro2.R.id.btn_clear_cart, 9);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_clear_cart, 10);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_hint_recommendations, 11);
        viewsWithIds.put(mx.com.fahorro2.R.id.rv_recommendations, 12);
        viewsWithIds.put(mx.com.fahorro2.R.id.electronic_payments_details, 13);
        viewsWithIds.put(mx.com.fahorro2.R.id.image_e_pay, 14);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_e_pay_text, 15);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_bg_pricing, 16);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_pricing, 17);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_base_price, 18);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_discount, 19);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_shipping_cost, 20);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_tax_label, 21);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_tax, 22);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_tip_label, 23);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_tip, 24);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_divider, 25);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_to_pay, 26);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_currency_label, 27);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_savings_view, 28);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_savings, 29);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_savings_message, 30);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_promo_code, 31);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_promo_code_apply, 32);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_promo_code, 33);
        viewsWithIds.put(mx.com.fahorro2.R.id.til_promo_code, 34);
        viewsWithIds.put(mx.com.fahorro2.R.id.et_promo_code, 35);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_apply_promo_code, 36);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_promo_code_applied, 37);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_discount_coupon, 38);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_remove_promo_code, 39);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_applied_promo_code, 40);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_applied_promo_code_desc, 41);
        viewsWithIds.put(mx.com.fahorro2.R.id.bottom_separator, 42);
        viewsWithIds.put(mx.com.fahorro2.R.id.cart_summary_holder, 43);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_total_cart_items, 44);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_cart_total, 45);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_total_currency_label, 46);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_proceed, 47);
        viewsWithIds.put(mx.com.fahorro2.R.id.shimmer_cart, 48);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_discount_label, 49);
    }

    // pending rebind flags; -1 marks everything dirty
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * No superclass parameter receives slot 1, so this field is the binding's only reference to
     * the linear layout. It is used just to clear its tag.
     */
    private final android.widget.LinearLayout linearLayout;

    public FragmentCartBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 50 slots: 0 is the root, 1 is the linear layout, and 2 to 49 come from
        // viewsWithIds. A new id put in viewsWithIds needs this count raised to stay above its
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, includes, viewsWithIds));
    }
    /**
     * Receives the slot array from mapBindings and passes 48 of its entries, slots 2 to 49 once
     * each, to the superclass. They go in the order of the superclass's parameters rather than
     * slot order, which is why bindings[42] comes first. Each cast checks the view's type: a
     * layout view of another type throws ClassCastException here, while a slot left null by
     * mapBindings passes through as null.
     */
    private FragmentCartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields the superclass sizes its listener slots
        // for; none are used here.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[42]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (com.pelraro.uiutils.CustomEditText) bindings[35]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
                , (android.view.View) bindings[25]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.app.farmaciasdelahorro.ui.utils.CustomShimmerView) bindings[48]
                , (com.google.android.material.textfield.TextInputLayout) bindings[34]
                , (android.view.View) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
        );
        // Slot 0 is the root view itself, located by its tag. The tag is cleared once mapping is
        // done, so the view no longer carries the marker mapBindings searched for.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 was found by its tag the same way, and that tag is cleared too.
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);

        // Stores this binding on the root view so it can be fetched from the view later. It runs
        // after the tag clearing above.
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first pass; until executeBindings runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read in hasPendingBindings and the
        // reset in executeBindings.
        synchronized(this) {
                // One bit is enough because no variable or field has a bit of its own; any nonzero
                // value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it here, so several
        // invalidations before that frame lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: just after construction the flag is 0x1, so this returns true; once the
            // scheduled executeBindings resets it to 0, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids are registered, so every change notification is ignored and none
        // marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }


    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id falls through and false is returned, which tells the caller this
        // layout has no such variable; nothing is stored.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no binding expressions there is nothing to apply to the views. The pass only resets
        // the flag so that hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
