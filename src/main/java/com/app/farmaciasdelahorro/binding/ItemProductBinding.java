/*
 * Binds a product list item of 27 indexed views to the LottieActionBinding fields, plus a typed
 * root reference. The views cover cart add and remove controls, favourite removal, exclusive-hours
 * and online-bar views, prices and a Lottie progress view. mapBindings gathers the views by index,
 * and the private constructor casts them into the superclass and marks the binding dirty. After
 * that, only mDirtyFlags changes: invalidateAll sets it and executeBindings clears it, binding
 * nothing.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemProductBinding extends LottieActionBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 26 come from IDs and slot 0 is the root, so the top index 26 gives the array size
     * 27 below.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(mx.com.fahorro2.R.id.include_view_offer, 1);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_prescription, 2);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_exclusive_online_bar, 3);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_exclusive_online_bar, 4);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_product, 5);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_exclusive_hrs, 6);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_exclusive_hrs_label, 7);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_event_one, 8);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_event_two, 9);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_product_name, 10);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_product_price, 11);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_product_price_old, 12);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_currency_label, 13);
        viewsWithIds.put(mx.com.fahorro2.R.id.holder_add_to_cart, 14);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_add_to_cart, 15);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_sold_out, 16);
        viewsWithIds.put(mx.com.fahorro2.R.id.holder_item_count, 17);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_remove, 18);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_cart_cnt, 19);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_add, 20);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_added, 21);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_remove_favourite, 22);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_progress_bar, 23);
        viewsWithIds.put(mx.com.fahorro2.R.id.bl_start, 24);
        viewsWithIds.put(mx.com.fahorro2.R.id.low_inventory_warning, 25);
        viewsWithIds.put(mx.com.fahorro2.R.id.bottom_line, 26);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemProductBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includes, viewsWithIds));
    }
    private ItemProductBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots appear out of index order. For
        // example, slot 24 comes first as a material BaselineLayout, and slot 26, bottom_line,
        // comes second as a plain View. img_add_to_cart, slot 15, is cast to
        // android.widget.Button; each cast must match the layout's widget, or construction throws
        // a ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.internal.BaselineLayout) bindings[24]
            , (android.view.View) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.Button) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Slot 0 is the root, which no superclass argument receives, so this class keeps its own
        // typed reference and clears its tag.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones value that field initialization set just before the
                // constructor body. 0x2 is nonzero, which is all hasPendingBindings checks.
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
        // Clears the flag and binds no view, so a rebind only ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and ignores the value, so nothing set through this method
        // reaches a view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes never request a rebind.
        return false;
    }
}
