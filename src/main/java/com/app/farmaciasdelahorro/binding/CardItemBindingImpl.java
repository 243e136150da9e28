package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

import mx.com.fahorro2.R;

/**
 * Binding of item_payment_card (one saved card of PaymentCardAdapter), in the generated form of the
 * other bindings: the views are found by id, nothing is bound from variables.
 */
public class CardItemBindingImpl extends SearchFormBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_card_selection, 1);
        sViewsWithIds.put(R.id.img_card_brand, 2);
        sViewsWithIds.put(R.id.txt_card_bank, 3);
        sViewsWithIds.put(R.id.txt_card_number, 4);
        sViewsWithIds.put(R.id.img_delete_card, 5);
        sViewsWithIds.put(R.id.til_card_cvv, 6);
        sViewsWithIds.put(R.id.et_card_cvv, 7);
        sViewsWithIds.put(R.id.img_card_msi, 8);
        sViewsWithIds.put(R.id.txt_card_msi, 9);
        sViewsWithIds.put(R.id.til_card_msi_months, 10);
        sViewsWithIds.put(R.id.sp_card_msi_months, 11);
        sViewsWithIds.put(R.id.img_card_msi_arrow, 12);
        sViewsWithIds.put(R.id.txt_card_pay, 13);
        sViewsWithIds.put(R.id.view_card_divider, 14);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public CardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[13],
                (AppCompatImageView) bindings[8],
                (CustomEditText) bindings[7],
                (AppCompatImageView) bindings[12],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[5],
                (Spinner) bindings[11],
                (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[10],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[9],
                (View) bindings[14]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
