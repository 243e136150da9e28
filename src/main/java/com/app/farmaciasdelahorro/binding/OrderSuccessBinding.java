/*
 * Binds an order confirmation layout with two Lottie animations, a verified image and a
 * transaction card of label and value texts under a ConstraintLayout root. mapBindings returns a
 * 17-slot array. The private constructor casts each slot for StoreLayoutBinding, clears and sets
 * the root tag, and requests the first rebind. executeBindings only clears the dirty flag, so no
 * text or animation is set here.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import mx.com.fahorro2.R;

public class OrderSuccessBinding extends StoreLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sixteen ids take slots 1 to 16, with slot 0 kept for the root. This gives the 17 passed to
     * mapBindings below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lav_order_success, 1);
        sViewsWithIds.put(R.id.lav_order_success_blast, 2);
        sViewsWithIds.put(R.id.img_verified, 3);
        sViewsWithIds.put(R.id.txt_message, 4);
        sViewsWithIds.put(R.id.txt_contact_us, 5);
        sViewsWithIds.put(R.id.txt_keep_shopping, 6);
        sViewsWithIds.put(R.id.cv_transaction, 7);
        sViewsWithIds.put(R.id.txt_order_id_label, 8);
        sViewsWithIds.put(R.id.txt_order_id, 9);
        sViewsWithIds.put(R.id.txt_amount, 10);
        sViewsWithIds.put(R.id.txt_transaction_mode_label, 11);
        sViewsWithIds.put(R.id.txt_transaction_mode, 12);
        sViewsWithIds.put(R.id.txt_transaction_id_label, 13);
        sViewsWithIds.put(R.id.txt_transaction_id, 14);
        sViewsWithIds.put(R.id.txt_transaction_date_label, 15);
        sViewsWithIds.put(R.id.txt_transaction_date, 16);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public OrderSuccessBinding(DataBindingComponent bindingComponent,
                               View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings
                (bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private OrderSuccessBinding(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // Arguments follow the alphabetical order of the id names, so each value text comes before
        // its label. For example, txt_order_id (9) precedes txt_order_id_label (8), and
        // txt_transaction_date (16) precedes its label (15). Twelve arguments share
        // AppCompatTextView, so a slot mix-up compiles and silently binds the wrong text.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[7]
                , (AppCompatImageView) bindings[3]
                , (LottieAnimationView) bindings[1]
                , (LottieAnimationView) bindings[2]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[11]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // mapBindings uses the root's tag to recognise the layout. Clearing the tag afterwards
        // leaves the root untagged before setRootTag stores this binding on it.
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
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
