/*
 * Binds an order-detail screen to DetailScreenBinding3's many view fields and to three included
 * layouts: an ETA badge, delivery tracking and payment details. mapBindings walks the tree into 58
 * slots. The root is at 0, an inner ConstraintLayout at 1 holds the three includes in slots 2 to
 * 4, and views found through the id table fill 5 to 57. The three included bindings are registered
 * as contained and exposed as layoutDeliveryWindow, layoutOrderTracking and layoutPaymentSummary,
 * and invalidation, pending checks and execution all fan out to them. No data variables or
 * observable fields are handled, so a rebind only clears the dirty flag and runs the children.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class OrderDetailsBinding2 extends DetailScreenBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mRoot;
    private final ConstraintLayout mSecondaryRoot;
    private long mDirtyFlags = -1L;

    static {
        // Sized to the 58 slots that mapBindings fills, indices 0 to 57.
        sIncludes = new ViewDataBinding.IncludedLayouts(58);
        // The first argument is the parent slot: the three includes sit inside slot 1, not the
        // root, and their layouts map in order to slots 2, 3 and 4.
        sIncludes.setIncludes(1, new String[]{"layout_order_eta", "layout_delivery_tracking", "layout_delivery_payment_details"},
                new int[]{2, 3, 4},
                new int[]{mx.com.fahorro2.R.layout.layout_order_eta, mx.com.fahorro2.R.layout.layout_delivery_tracking,
                mx.com.fahorro2.R.layout.layout_delivery_payment_details});
        // Each entry maps a view id in the layout to the slot index where mapBindings stores that
        // view.
        sViewsWithIds = new SparseIntArray();
        // Entries run from 5 to 57 with no gaps, so every slot from 0 to 57 is filled by the root,
        // the inner container, an include or one of these views.
        sViewsWithIds.put(mx.com.fahorro2.R.id.cl_exclusive_split_order_buttons, 5);
        sViewsWithIds.put(mx.com.fahorro2.R.id.button_store, 6);
        sViewsWithIds.put(mx.com.fahorro2.R.id.button_exclusive, 7);
        sViewsWithIds.put(mx.com.fahorro2.R.id.separator, 8);
        sViewsWithIds.put(mx.com.fahorro2.R.id.header, 9);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_estimated_delivery, 10);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_order_number, 11);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_estimated_delivery_value, 12);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_order_number_value, 13);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_folio_number, 14);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_folio_number_value, 15);
        sViewsWithIds.put(mx.com.fahorro2.R.id.wv_order_delivery_status, 16);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_my_orders, 17);
        sViewsWithIds.put(mx.com.fahorro2.R.id.rv_orders, 18);
        sViewsWithIds.put(mx.com.fahorro2.R.id.ratings_holder, 19);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_rating_message, 20);
        sViewsWithIds.put(mx.com.fahorro2.R.id.cl_rating, 21);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_star, 22);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_rating_value, 23);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_feedback_message, 24);
        sViewsWithIds.put(mx.com.fahorro2.R.id.electronic_payments_details, 25);
        sViewsWithIds.put(mx.com.fahorro2.R.id.image_e_pay, 26);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_e_pay_text, 27);
        sViewsWithIds.put(mx.com.fahorro2.R.id.cl_antigen, 28);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_note, 29);
        sViewsWithIds.put(mx.com.fahorro2.R.id.btn_schedule_appointment, 30);
        sViewsWithIds.put(mx.com.fahorro2.R.id.cl_antigen_details, 31);
        sViewsWithIds.put(mx.com.fahorro2.R.id.btn_antigen_details, 32);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_hint_pickup_store_details, 33);
        sViewsWithIds.put(mx.com.fahorro2.R.id.cl_pickup_store_details, 34);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_store_name, 35);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_store_address, 36);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_call, 37);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_direction, 38);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_delivery_address, 39);
        sViewsWithIds.put(mx.com.fahorro2.R.id.cv_shipping_address, 40);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_address_type, 41);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_name, 42);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_address, 43);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_phone_number, 44);
        sViewsWithIds.put(mx.com.fahorro2.R.id.cl_savings_view, 45);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_savings, 46);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_savings_message, 47);
        sViewsWithIds.put(mx.com.fahorro2.R.id.cl_promo_code_applied, 48);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_discount_coupon, 49);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_applied_promo_code, 50);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_applied_promo_code_desc, 51);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_cancel_order, 52);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_shipping_address_hint, 53);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_price, 54);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_track_on_map, 55);
        sViewsWithIds.put(mx.com.fahorro2.R.id.cv_email_invoice, 56);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_email_invoice, 57);
    }

    public OrderDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 58, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // The flag is reset before the children run, so an invalidateAll arriving while they
        // execute leaves this binding pending again.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Children run in a fixed order (delivery window, then order tracking, then payment
        // summary), and each runs its own pending bindings.
        ViewDataBinding.executeBindingsOn(layoutDeliveryWindow);
        ViewDataBinding.executeBindingsOn(layoutOrderTracking);
        ViewDataBinding.executeBindingsOn(layoutPaymentSummary);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag is read under the lock; the children's checks run
            // outside it.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checks stop at the first child that reports pending work, in the same order that
        // executeBindings uses.
        if (layoutDeliveryWindow.hasPendingBindings()) {
            return true;
        }
        if (layoutOrderTracking.hasPendingBindings()) {
            return true;
        }
        if (layoutPaymentSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 3 (value 8) is set; executeBindings tests no bits, so any nonzero value
            // just marks the screen as pending.
            mDirtyFlags = 0x8L;
        }
        // Each child is invalidated before the rebind is requested, so the scheduled pass finds
        // all three pending and refreshes them too.
        layoutDeliveryWindow.invalidateAll();
        layoutOrderTracking.invalidateAll();
        layoutPaymentSummary.invalidateAll();
        super.requestRebind();
    }

    private OrderDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per included binding. Arguments follow the
        // superclass's parameter order: slot 32 (btn_antigen_details) comes first and slot 30
        // (btn_schedule_appointment) second. The three included bindings appear among the views as
        // slots 3, 4 and 2.
        super(bindingComponent, root, 3
                , (AppCompatTextView) bindings[32]
                , (AppCompatTextView) bindings[30]
                , (Button) bindings[7]
                , (Button) bindings[6]
                , (ConstraintLayout) bindings[28]
                , (ConstraintLayout) bindings[31]
                , (ItemDetailBinding3) bindings[3]
                , (ConstraintLayout) bindings[5]
                , (OrderSummaryBinding3) bindings[4]
                , (ConstraintLayout) bindings[34]
                , (ConstraintLayout) bindings[48]
                , (ConstraintLayout) bindings[21]
                , (ConstraintLayout) bindings[45]
                , (ConstraintLayout) bindings[56]
                , (ConstraintLayout) bindings[40]
                , (ConstraintLayout) bindings[25]
                , (BadgeBinding) bindings[2]
                , (ConstraintLayout) bindings[9]
                , (AppCompatImageView) bindings[26]
                , (AppCompatImageView) bindings[37]
                , (AppCompatImageView) bindings[38]
                , (AppCompatImageView) bindings[49]
                , (AppCompatImageView) bindings[46]
                , (AppCompatImageView) bindings[22]
                , (ConstraintLayout) bindings[19]
                , (RecyclerView) bindings[18]
                , (View) bindings[8]
                , (AppCompatTextView) bindings[43]
                , (AppCompatTextView) bindings[41]
                , (AppCompatTextView) bindings[50]
                , (AppCompatTextView) bindings[51]
                , (AppCompatTextView) bindings[52]
                , (AppCompatTextView) bindings[39]
                , (AppCompatTextView) bindings[27]
                , (AppCompatTextView) bindings[57]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[24]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (AppCompatTextView) bindings[33]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[42]
                , (AppCompatTextView) bindings[29]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[44]
                , (AppCompatTextView) bindings[54]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[23]
                , (AppCompatTextView) bindings[47]
                , (AppCompatTextView) bindings[53]
                , (AppCompatTextView) bindings[36]
                , (AppCompatTextView) bindings[35]
                , (AppCompatTextView) bindings[55]
                , (WebView) bindings[16]
        );
        // Registering the children as contained routes their own rebind requests up to this
        // binding, so they run as part of its pass.
        setContainedBinding(layoutOrderTracking);
        setContainedBinding(layoutPaymentSummary);
        setContainedBinding(layoutDeliveryWindow);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Slot 1 is the container the includes were declared under; it has no id-table entry, so
        // mapBindings locates it by its tag, which is cleared here.
        this.mSecondaryRoot = (ConstraintLayout) bindings[1];
        this.mSecondaryRoot.setTag(null);
        setRootTag(root);
        // Marks this binding and all three children dirty and schedules the first bind.
        invalidateAll();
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
