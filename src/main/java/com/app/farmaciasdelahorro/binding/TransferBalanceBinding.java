/*
 * Binds a balance transfer form to the fields of CheckoutFormBinding2. A source section has a
 * savings wallet number input and a card image. A destination section has email, phone and card
 * number texts, and the form also has background views and a transfer button. The constructor
 * resolves 19 ids into slots 1 to 19 of a 20-slot array, with the root in slot 0. It passes them
 * to the superclass in that class's argument order, not in slot order. No variables or observable
 * fields are bound, so rebinding only resets the dirty flag.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

import mx.com.fahorro2.R;

public class TransferBalanceBinding extends CheckoutFormBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The superclass argument order differs from slot order: bg_light_gray in slot 11 is
        // passed first, and btn_transfer_balance in slot 19 is passed fourth.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 1);
        sViewsWithIds.put(R.id.cl_from, 2);
        sViewsWithIds.put(R.id.txt_transfer_balance_from, 3);
        sViewsWithIds.put(R.id.txt_enter_card_number_hint, 4);
        sViewsWithIds.put(R.id.til_savings_wallet_number, 5);
        sViewsWithIds.put(R.id.et_savings_wallet_number, 6);
        sViewsWithIds.put(R.id.img_card, 7);
        sViewsWithIds.put(R.id.view_separator, 8);
        sViewsWithIds.put(R.id.bg_white, 9);
        sViewsWithIds.put(R.id.bg_very_light_gray, 10);
        sViewsWithIds.put(R.id.bg_light_gray, 11);
        sViewsWithIds.put(R.id.img_transfer_balance, 12);
        sViewsWithIds.put(R.id.cl_to, 13);
        sViewsWithIds.put(R.id.txt_transfer_balance_to, 14);
        sViewsWithIds.put(R.id.txt_email, 15);
        sViewsWithIds.put(R.id.txt_phone, 16);
        sViewsWithIds.put(R.id.txt_enter_card_number_label, 17);
        sViewsWithIds.put(R.id.txt_card_number, 18);
        sViewsWithIds.put(R.id.btn_transfer_balance, 19);
    }

    public TransferBalanceBinding(DataBindingComponent bindingComponent,
                                  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                20, sIncludes, sViewsWithIds));
    }

    private TransferBalanceBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Each cast must match the view type declared in the layout; a mismatch fails here with
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
                , (View) bindings[11]
                , (View) bindings[10]
                , (View) bindings[9]
                , (AppCompatTextView) bindings[19]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[13]
                , (CustomEditText) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[12]
                , (View) bindings[1]
                , (TextInputLayout) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[14]
                , (ConstraintLayout) bindings[8]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one pending rebind, which executeBindings later clears.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true only until executeBindings resets the flag to zero; nothing else in this
            // class lowers it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
