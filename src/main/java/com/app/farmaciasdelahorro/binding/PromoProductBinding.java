/*
 * Binds a product promotion card to CardAnimationBinding, and it has no model variables. The id
 * table maps 22 views to slots 1 to 22, and mapBindings fills a 23-slot array with the root at
 * slot 0. Those views include layouts, images, name and price texts, a loyalty offer, a reorder
 * text, a Lottie progress bar, exclusive-hours and promo-code sections and a bottom line. The
 * private constructor casts each slot and passes it up in the parent's parameter order, keeping
 * slot 0 as rootLayout. Binding state is a single dirty flag, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class PromoProductBinding extends CardAnimationBinding   {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_main, 1);
        viewsWithIds.put(R.id.img_prescription, 2);
        viewsWithIds.put(R.id.cl_exclusive_online_bar, 3);
        viewsWithIds.put(R.id.img_exclusive_online_bar, 4);
        viewsWithIds.put(R.id.img_product, 5);
        viewsWithIds.put(R.id.txt_product_name, 6);
        viewsWithIds.put(R.id.txt_product_price, 7);
        viewsWithIds.put(R.id.txt_product_price_discounted, 8);
        viewsWithIds.put(R.id.txt_currency_label, 9);
        viewsWithIds.put(R.id.txt_cart_cnt, 10);
        viewsWithIds.put(R.id.cv_loyalty_offer, 11);
        viewsWithIds.put(R.id.img_loyalty_offer, 12);
        viewsWithIds.put(R.id.txt_loyalty_offer, 13);
        viewsWithIds.put(R.id.txt_reorder, 14);
        viewsWithIds.put(R.id.img_progress_bar, 15);
        viewsWithIds.put(R.id.cl_exclusive_hrs, 16);
        viewsWithIds.put(R.id.txt_exclusive_hrs_label, 17);
        viewsWithIds.put(R.id.cl_promo_code_applied, 18);
        viewsWithIds.put(R.id.img_discount_coupon, 19);
        viewsWithIds.put(R.id.txt_applied_promo_code, 20);
        viewsWithIds.put(R.id.txt_applied_promo_code_desc, 21);
        viewsWithIds.put(R.id.bottom_line, 22);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PromoProductBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 is one more than the highest slot in viewsWithIds, 22, leaving slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
    }
    private PromoProductBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Slot 0 is the root; it is kept here as rootLayout rather than passed to the parent.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1, and
     * executeBindings zeroes it.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on the flags, so clearing them is the whole pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
