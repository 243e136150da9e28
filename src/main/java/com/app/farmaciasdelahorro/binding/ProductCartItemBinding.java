/*
 * Locates the views of a cart product row and hands them to the superclass; there are no data
 * expressions to evaluate. The row has no variables, so executeBindings only clears the dirty
 * flags. invalidateAll and the constructor keep the pending-bindings contract that the data
 * binding framework expects, with the flags reporting work until the first pass runs.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.internal.BaselineLayout;

import mx.com.fahorro2.R;

public class ProductCartItemBinding extends ShippingOptionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the ids take slots 1 to 18, so mapBindings gets 19.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Starts fully set, so the binding reports pending until its first pass. The constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_required_prescription, 1);
        sViewsWithIds.put(R.id.img_product, 2);
        sViewsWithIds.put(R.id.txt_product_name, 3);
        sViewsWithIds.put(R.id.txt_product_price, 4);
        sViewsWithIds.put(R.id.txt_product_price_old, 5);
        sViewsWithIds.put(R.id.txt_currency_label, 6);
        sViewsWithIds.put(R.id.cl_add_to_cart_view, 7);
        sViewsWithIds.put(R.id.img_remove_to_cart, 8);
        sViewsWithIds.put(R.id.txt_cart_cnt, 9);
        sViewsWithIds.put(R.id.img_add_to_cart, 10);
        sViewsWithIds.put(R.id.cv_loyalty_offer, 11);
        sViewsWithIds.put(R.id.img_loyalty_offer, 12);
        sViewsWithIds.put(R.id.txt_loyalty_offer, 13);
        sViewsWithIds.put(R.id.txt_product_not_available, 14);
        sViewsWithIds.put(R.id.img_delete_cart, 15);
        sViewsWithIds.put(R.id.img_progress_bar, 16);
        sViewsWithIds.put(R.id.bl_start, 17);
        sViewsWithIds.put(R.id.bottom_line, 18);
    }

    public ProductCartItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(
                bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values depend on data here, so clearing the flags is the whole pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, because the layout has no includes to check.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag in use; it keeps hasPendingBindings true until the scheduled
            // pass clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ProductCartItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, so the slot numbers here are
        // not in sequence. Any change to the layout's ids must update both the map above and these
        // casts together.
        super(bindingComponent, root, 0
                , (BaselineLayout) bindings[17]
                , (View) bindings[18]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[11]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[15]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[2]
                , (LottieAnimationView) bindings[16]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings matched on the root view.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root, so DataBindingUtil.getBinding can find it.
        setRootTag(root);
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
