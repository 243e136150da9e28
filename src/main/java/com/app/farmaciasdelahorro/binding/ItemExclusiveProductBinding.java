/*
 * Binds a cart line layout of 36 indexed views to the LottieItemBinding fields, and keeps its own
 * reference to the root ConstraintLayout. The views cover quantity controls, a delivery estimate,
 * promo code rows, prices and a Lottie progress view. Construction maps the views by index, casts
 * them into the superclass fields, clears tags and marks the binding dirty. bindItem stores a
 * CartItem in mItem, but executeBindings only resets mDirtyFlags. So no view is written from that
 * item during a rebind, and mDirtyFlags serves only hasPendingBindings.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemExclusiveProductBinding extends LottieItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Assigns view IDs to slots 2 through 35. Slot 0, the root, and slot 1 are filled by
     * mapBindings from tags rather than IDs. With 35 as the top index, the array size passed below
     * is 36.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(mx.com.fahorro2.R.id.include_view_offer, 2);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_exclusive_online_bar, 3);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_exclusive_online_bar, 4);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_product, 5);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_required_prescription, 6);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_event_one, 7);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_event_two, 8);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_exclusive_hrs_label, 9);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_product_name, 10);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_product_price, 11);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_img_edit_profile, 12);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_edit_profile, 13);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_product_price_old, 14);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_currency_label, 15);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_add_to_cart_view, 16);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_remove_to_cart, 17);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_cart_cnt, 18);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_add_to_cart, 19);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_delete_from_cart, 20);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_estimated_delivery, 21);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_delivery, 22);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_delivery_estimate, 23);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_exclusive_expected_delivery, 24);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_delete_cart, 25);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_progress_bar, 26);
        viewsWithIds.put(mx.com.fahorro2.R.id.bl_start, 27);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_product_not_available, 28);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_promo_code_applied, 29);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_discount_coupon, 30);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_remove_promo_code, 31);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_apply_promo_code, 32);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_applied_promo_code, 33);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_applied_promo_code_desc, 34);
        viewsWithIds.put(mx.com.fahorro2.R.id.bottom_line, 35);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemExclusiveProductBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, includes, viewsWithIds));
    }
    /**
     * Arguments are positional and follow the superclass constructor's parameters, so slots appear
     * out of index order. For example, slot 27 comes first as a material BaselineLayout, and slot
     * 35, bottom_line, comes second as a plain View. Each cast must match the layout's widget
     * type, or construction throws a ClassCastException.
     */
    private ItemExclusiveProductBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.internal.BaselineLayout) bindings[27]
            , (android.view.View) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Clears the tags that mapBindings used to find layoutFive and the root layout. setRootTag
        // then ties the root view to this binding.
        this.layoutFive.setTag(null);
        // Slot 0 is the root view; no superclass argument receives it, so this class keeps its own
        // typed reference.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x2 replaces the all-ones value that field initialization wrote just
                // before the constructor body. Any nonzero value keeps hasPendingBindings true
                // until executeBindings clears it.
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
    public void bindItem(@Nullable com.app.farmaciasdelahorro.model.CartItem Item) {
        // Stores the item with no lock, no dirty bit and no requestRebind call, so binding a new
        // item does not by itself schedule executeBindings. A null item is stored as is.
        this.mItem = Item;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag under the lock and writes no view, not even from mItem, so after any
        // rebind hasPendingBindings is false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR names no id for this layout's variable, so no id sets it.
        return false;
    }

    /**
     * Nothing observable is registered, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
