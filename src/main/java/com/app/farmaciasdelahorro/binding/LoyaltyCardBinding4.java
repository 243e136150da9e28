/*
 * Binds the loyalty card screen's 46 id-bearing views, plus the root, to the fields of
 * CheckoutBinding2. The public constructor asks mapBindings for 47 slots from the view tree. The
 * private constructor casts each slot to its view type and passes all of them except the root to
 * the superclass. The root is kept locally and its tag is cleared. This binding has no variables
 * and no observed fields, so a rebind pass only resets mDirtyFlags, and all content on this screen
 * must be set through the superclass fields directly.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoyaltyCardBinding4 extends CheckoutBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Assigns slots 1 to 46 in layout order. Slot 0 has no entry because it holds the root, which
     * is found without an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id must map to a distinct slot below the count passed to mapBindings. Adding an id
        // at slot 47 would need that count raised to 48.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(mx.com.fahorro2.R.id.cl_loyalty, 1);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_welcome, 2);
        sViewsWithIds.put(mx.com.fahorro2.R.id.view_loyalty, 3);
        sViewsWithIds.put(mx.com.fahorro2.R.id.cl_get_loyalty, 4);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_having_loyalti_card, 5);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_having_loyalty, 6);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_having_loyalty, 7);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_get_loyalti_card, 8);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_get_loyalty, 9);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_get_loyalty, 10);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_loyalticard, 11);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_card_number, 12);
        sViewsWithIds.put(mx.com.fahorro2.R.id.et_card_number, 13);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_card, 14);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_birthdate, 15);
        sViewsWithIds.put(mx.com.fahorro2.R.id.et_birthdate, 16);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_calender, 17);
        sViewsWithIds.put(mx.com.fahorro2.R.id.view, 18);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_submit, 19);
        sViewsWithIds.put(mx.com.fahorro2.R.id.view_blank, 20);
        sViewsWithIds.put(mx.com.fahorro2.R.id.cl_having_loyalty, 21);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_hint, 22);
        sViewsWithIds.put(mx.com.fahorro2.R.id.card_loyalty_point, 23);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_point, 24);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_card_point, 25);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_view_transaction, 26);
        sViewsWithIds.put(mx.com.fahorro2.R.id.cl_image_card, 27);
        // The ViewFlipper in slot 28 is passed to the superclass as a ViewFlipper, so the view
        // with this id must stay that type.
        sViewsWithIds.put(mx.com.fahorro2.R.id.vf_loyalty_card, 28);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_loyalty_card, 29);
        sViewsWithIds.put(mx.com.fahorro2.R.id.cl_barcode, 30);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_name, 31);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_barcode, 32);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_cardnumbers, 33);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_takeCare, 34);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_username, 35);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_barcodecardnumber, 36);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_swipe, 37);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_see_reverse, 38);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_accumulate, 39);
        // The progress bar gets slot 40 and the text next to it gets 41. Both are cast in the
        // superclass argument list.
        sViewsWithIds.put(mx.com.fahorro2.R.id.progressBar, 40);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txtProgress, 41);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_offers, 42);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_offers_viewAll, 43);
        sViewsWithIds.put(mx.com.fahorro2.R.id.rv_offers, 44);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_divider_product_desc, 45);
        sViewsWithIds.put(mx.com.fahorro2.R.id.rv_benefits, 46);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass runs.
     */
    private long mDirtyFlags = -1L;

    public LoyaltyCardBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 47 is the highest slot, 46, plus one for zero-based indexing.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 47, includes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Nothing reads the old flags, because no view is written during a pass. Resetting to 0 is
        // enough to end the pending state.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The check runs under the same lock as the writes in invalidateAll and executeBindings,
        // so it never sees a half-updated value.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is used. Setting it is enough to make hasPendingBindings report work.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Queues a pass rather than running it, so repeated calls in one frame cost one pass.
        requestRebind();
    }

    private LoyaltyCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, the
        // CardView in slot 23 comes first, and the ConstraintLayout in slot 3 comes last. Cards in
        // slots 5 and 8 are passed between image views, and the text fields in slots 12 and 15 are
        // cast to TextInputLayout. Any cast that does not match the inflated view throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0, (CardView) bindings[23], (ConstraintLayout) bindings[30], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[27], (ConstraintLayout) bindings[1], (TextInputEditText) bindings[16], (TextInputEditText) bindings[13], (AppCompatImageView) bindings[32], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[14], (CardView) bindings[8], (AppCompatImageView) bindings[9], (CardView) bindings[5], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[29], (AppCompatImageView) bindings[31], (AppCompatImageView) bindings[24], (AppCompatImageView) bindings[37], (ProgressBar) bindings[40], (RecyclerView) bindings[46], (RecyclerView) bindings[44], (AppCompatTextView) bindings[39], (AppCompatTextView) bindings[36], (TextInputLayout) bindings[15], (TextInputLayout) bindings[12], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[33], (AppCompatTextView) bindings[45], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[42], (AppCompatTextView) bindings[43], (AppCompatTextView) bindings[41], (AppCompatTextView) bindings[38], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[34], (AppCompatTextView) bindings[35], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[2], (ViewFlipper) bindings[28], (View) bindings[18], (View) bindings[20], (ConstraintLayout) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        // The root is found by its tag rather than by an id. The tag is cleared before setRootTag
        // stores this binding on the root.
        rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id returns true, and no field changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing triggers a rebind from data changes.
        return false;
    }
}
