/*
 * Turns the inflated cart view tree into one binding object and keeps track of its rebind state.
 * The static tables tell ViewDataBinding.mapBindings which slot of a 97-entry array each view or
 * include lands in. The private constructor then hands those slots to the superclass in that
 * constructor's own parameter order. Afterwards, invalidateAll dirties this binding and the
 * binding held in bottomBar and schedules a pass, and executeBindings later clears the flag and
 * runs bottomBar's pass. mDirtyFlags is the only state these methods share; outside the
 * constructor it is read and written only inside synchronized blocks on this object.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;
import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

/**
 * Binds the cart layout's views to the fields of CheckoutBinding3. It declares no variables, so
 * its only binding work is driving the included layout held in bottomBar.
 */
public class CartFragmentBinding extends CheckoutBinding3 {
    /**
     * Describes the single include of this layout. It is sized to the same 97 slots as the
     * bindings array so that its arrays can be indexed by slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to slot table covering slots 4 through 96. Every number here must agree with the
     * index read for that view in the private constructor, or the wrong view reaches the
     * superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0, the layout root. It is kept only so its lookup tag can be cleared.
     */
    private final ConstraintLayout mRootLayout;
    private final LinearLayout mContainerLayout;
    /**
     * Pending-work flag. It is -1 during construction, 2 after invalidateAll and 0 after
     * executeBindings; only zero versus nonzero is ever tested.
     */
    private long mDirtyFlags;

    static {
        // 97 is one past the highest slot, 96 for shimmer_cart. A new view would take slot 97, and
        // both this count and the one passed to mapBindings would have to become 98.
        sIncludes = new ViewDataBinding.IncludedLayouts(97);
        // The include inside the view at slot 1 uses the item_choose_address layout, and its
        // binding is stored in slot 3. The three arrays run in parallel, with one entry per
        // include in that parent.
        sIncludes.setIncludes(1, new String[] { "item_choose_address" }, new int[] { 3 }, new int[] { mx.com.fahorro2.R.layout.item_choose_address });
        // View ids mapped to their index in the bindings array
        (sViewsWithIds = new SparseIntArray()).put(mx.com.fahorro2.R.id.top_separator, 4);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_cart_complete_view, 5);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.nested_scroll, 6);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.rv_cart_list, 7);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_inventory_error, 8);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.img_error, 9);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_inventory_error, 10);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.btn_clear_cart, 11);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_clear_cart, 12);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_hint_recommendations, 13);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.rv_recommendations, 14);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.electronic_payments_details, 15);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.image_e_pay, 16);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_e_pay_text, 17);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_rv_tip, 18);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_tip_title, 19);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.rv_tip, 20);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_hint_delivery, 21);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_delivery, 22);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_donation_sku_delivery_msg, 23);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_delivery_now, 24);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.img_delivery_now, 25);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_delivery_now, 26);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_delivery_later, 27);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.img_delivery_later, 28);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_delivery_later, 29);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_day_of_delivery, 30);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_select_day_of_delivery_hint, 31);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.btn_today, 32);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.btn_tomorrow, 33);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.separator, 34);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_select_time_slot, 35);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_select_suitable_time_slot, 36);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_selected_time_slot, 37);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.tv_delivery_delay_notice, 38);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_bg_pricing, 39);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_pricing, 40);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_base_price, 41);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_discount, 42);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_shipping_cost, 43);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_tax_label, 44);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_tax, 45);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_tip_label, 46);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_tip, 47);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.img_divider, 48);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_to_pay, 49);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_currency_label, 50);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_savings_view, 51);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.img_savings, 52);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_savings_message, 53);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_promo_code, 54);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_promo_code_apply, 55);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_promo_code, 56);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.til_promo_code, 57);
        // Slot 58 is cast to CustomEditText in the private constructor. The view carrying this id
        // must be that type, or construction fails with ClassCastException.
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.et_promo_code, 58);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_apply_promo_code, 59);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_promo_code_applied, 60);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.img_discount_coupon, 61);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.img_remove_promo_code, 62);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_applied_promo_code, 63);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_applied_promo_code_desc, 64);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_online_exclusives_warning, 65);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.img_online_exclusives_error, 66);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_online_exclusives_warning, 67);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_instructions_hint, 68);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_instructions, 69);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.et_any_intruction, 70);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_address_details, 71);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_change_address, 72);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_add_address, 73);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_invalid_address, 74);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_pickup_store, 75);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.img_address, 76);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_store_name, 77);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_store_address, 78);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_invalid_store, 79);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_billing_address, 80);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.img_billing_address, 81);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_billing_address_label, 82);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_billing_address_type, 83);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_billing_address, 84);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_change_billing_address, 85);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_pickup_time, 86);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.img_clock, 87);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_pickup_time, 88);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.bottom_separator, 89);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cart_summary_holder, 90);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_total_cart_items, 91);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_cart_total, 92);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_total_currency_label, 93);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_proceed, 94);
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.et_last_focus_field, 95);
        // Last and highest slot. Slots 0 to 2 have no entry in this map because mapBindings finds
        // them by their binding tags, and slot 3 is filled from sIncludes.
        CartFragmentBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.shimmer_cart, 96);
    }

    /**
     * Entry point for an inflated root. mapBindings walks the tree once and returns the 97-entry
     * array; a view missing from the layout leaves its slot null.
     */
    public CartFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 97, CartFragmentBinding.sIncludes, CartFragmentBinding.sViewsWithIds));
    }

    /**
     * Private, so the array always comes from mapBindings. Each cast must match the inflated
     * view's type, for example slot 96 as CustomShimmerView and slot 6 as NestedScrollView.
     */
    private CartFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are passed out of map order, grouped by view type. Moving a view to another slot
        // means rechecking its index here. Slot 3, the include's binding, is passed as a
        // BookingDetailBinding.
        super(bindingComponent, root, 1, (View)bindings[89], (ConstraintLayout)bindings[11], (AppCompatTextView)bindings[32], (AppCompatTextView)bindings[33], (ConstraintLayout)bindings[90], (ConstraintLayout)bindings[71], (ConstraintLayout)bindings[39], (ConstraintLayout)bindings[80], (ConstraintLayout)bindings[5], (ConstraintLayout)bindings[30], (ConstraintLayout)bindings[22], (ConstraintLayout)bindings[27], (ConstraintLayout)bindings[24], (ConstraintLayout)bindings[69], (ConstraintLayout)bindings[8], (ConstraintLayout)bindings[65], (ConstraintLayout)bindings[75], (ConstraintLayout)bindings[86], (ConstraintLayout)bindings[40], (ConstraintLayout)bindings[54], (ConstraintLayout)bindings[60], (ConstraintLayout)bindings[55], (ConstraintLayout)bindings[18], (ConstraintLayout)bindings[51], (ConstraintLayout)bindings[35], (ConstraintLayout)bindings[1], (ConstraintLayout)bindings[15], (AppCompatEditText)bindings[70], (AppCompatEditText)bindings[95], (CustomEditText)bindings[58], (AppCompatImageView)bindings[16], (AppCompatImageView)bindings[76], (AppCompatImageView)bindings[81], (AppCompatImageView)bindings[87], (AppCompatImageView)bindings[28], (AppCompatImageView)bindings[25], (AppCompatImageView)bindings[61], (View)bindings[48], (AppCompatImageView)bindings[9], (AppCompatImageView)bindings[66], (AppCompatImageView)bindings[62], (AppCompatImageView)bindings[52], (BookingDetailBinding)bindings[3], (NestedScrollView)bindings[6], (RecyclerView)bindings[7], (RecyclerView)bindings[14], (RecyclerView)bindings[20], (View)bindings[34], (CustomShimmerView)bindings[96], (TextInputLayout)bindings[57], (View)bindings[4], (AppCompatTextView)bindings[38], (AppCompatTextView)bindings[73], (AppCompatTextView)bindings[63], (AppCompatTextView)bindings[64], (AppCompatTextView)bindings[59], (AppCompatTextView)bindings[41], (AppCompatTextView)bindings[84], (AppCompatTextView)bindings[82], (AppCompatTextView)bindings[83], (AppCompatTextView)bindings[92], (AppCompatTextView)bindings[72], (AppCompatTextView)bindings[85], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[50], (AppCompatTextView)bindings[29], (AppCompatTextView)bindings[26], (AppCompatTextView)bindings[42], (AppCompatTextView)bindings[23], (AppCompatTextView)bindings[17], (AppCompatTextView)bindings[21], (AppCompatTextView)bindings[13], (AppCompatTextView)bindings[68], (AppCompatTextView)bindings[74], (AppCompatTextView)bindings[79], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[67], (AppCompatTextView)bindings[88], (AppCompatTextView)bindings[94], (AppCompatTextView)bindings[56], (AppCompatTextView)bindings[53], (AppCompatTextView)bindings[31], (AppCompatTextView)bindings[36], (AppCompatTextView)bindings[37], (AppCompatTextView)bindings[43], (AppCompatTextView)bindings[78], (AppCompatTextView)bindings[77], (AppCompatTextView)bindings[45], (AppCompatTextView)bindings[44], (AppCompatTextView)bindings[47], (AppCompatTextView)bindings[46], (AppCompatTextView)bindings[19], (AppCompatTextView)bindings[49], (AppCompatTextView)bindings[91], (AppCompatTextView)bindings[93]);
        // Starts fully dirty. invalidateAll at the end of the constructor overwrites this with 2,
        // so -1 lasts only until then.
        this.mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to locate this view, so it no longer reads as a
        // binding marker.
        this.rowLayoutEleven.setTag((Object)null);
        // Registers bottomBar as a child of this binding. Rebind requests raised by bottomBar are
        // then routed through this binding's schedule instead of running on their own.
        this.setContainedBinding(this.bottomBar);
        // Slot 0 is the root view found through its layout tag. The tag is cleared right after
        // lookup, like the other tag-located slots.
        this.mRootLayout = (ConstraintLayout)bindings[0];
        this.mRootLayout.setTag((Object)null);
        // Slot 2 has no entry in sViewsWithIds, so it was found by tag alone, and that tag is
        // cleared next.
        this.mContainerLayout = (LinearLayout)bindings[2];
        this.mContainerLayout.setTag((Object)null);
        // Tags root with this binding, so later data binding lookups on the same view return this
        // object instead of binding again.
        this.setRootTag(root);
        // Runs last, after every field above is assigned, because it calls into bottomBar and
        // schedules a pass that reads this object's state.
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        // The flag is cleared under the lock before any work is done. An invalidateAll that
        // arrives while bottomBar's pass runs sets it again and is not lost.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the included binding's pending work synchronously, after the lock is released, so
        // this object's monitor is not held during the child's pass.
        ViewDataBinding.executeBindingsOn(this.bottomBar);
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Example: right after construction mDirtyFlags is 2, so this returns true without asking
        // bottomBar.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The included layout may still have pending bindings of its own
        if (this.bottomBar.hasPendingBindings()) {
            return true;
        }
        // Reached only when the local flag is 0 and bottomBar reports nothing pending, for example
        // after a completed executeBindings.
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; this class never tests individual bits.
            this.mDirtyFlags = 2L;
        }
        // Dirties the child first so that the pass scheduled on the next step finds work in
        // bottomBar as well.
        this.bottomBar.invalidateAll();
        // Asks ViewDataBinding to schedule a pass; executeBindings runs later, not inside this
        // call.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }
}
