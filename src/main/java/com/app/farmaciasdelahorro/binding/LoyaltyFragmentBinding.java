/*
 * Binds the loyalty screen: a scroll view with a loyalty card (image, points, barcode, name, card
 * number and copy icon), an action holder with three text actions, an alert text, a progress
 * holder, plan and benefit lists, and a no-cards holder. The public constructor maps 31 id-mapped
 * views plus the root into a 32-slot array. The private constructor hands all 31 to the superclass
 * and keeps only the root ConstraintLayout. The class keeps one dirty flag and no variables, so a
 * rebind only clears that flag.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.fahorro2.R;

public class LoyaltyFragmentBinding extends DetailScreenBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 1 through 31, each used once. Each slot must match the cast applied to
        // it in the private constructor; for example, slot 20 is cast to ProgressBar and slots 24
        // and 26 to RecyclerView.
        sViewsWithIds.put(R.id.separator, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.loyalty_card, 5);
        sViewsWithIds.put(R.id.cl_loyalty_card, 6);
        sViewsWithIds.put(R.id.img_loyalty, 7);
        sViewsWithIds.put(R.id.txt_loyalty_points, 8);
        sViewsWithIds.put(R.id.barcode, 9);
        sViewsWithIds.put(R.id.txt_name, 10);
        sViewsWithIds.put(R.id.txt_card_number, 11);
        sViewsWithIds.put(R.id.img_copy_card_number, 12);
        sViewsWithIds.put(R.id.action_holder, 13);
        sViewsWithIds.put(R.id.txt_transfer_balance, 14);
        sViewsWithIds.put(R.id.view_separator, 15);
        sViewsWithIds.put(R.id.txt_view_account, 16);
        sViewsWithIds.put(R.id.txt_remove_loyalty_card, 17);
        sViewsWithIds.put(R.id.txt_alert_message, 18);
        sViewsWithIds.put(R.id.progress_holder, 19);
        sViewsWithIds.put(R.id.progressBar, 20);
        sViewsWithIds.put(R.id.txtProgress, 21);
        sViewsWithIds.put(R.id.txt_progress_text, 22);
        sViewsWithIds.put(R.id.txt_loyalty_plans, 23);
        sViewsWithIds.put(R.id.rv_plans, 24);
        sViewsWithIds.put(R.id.txt_benefits, 25);
        sViewsWithIds.put(R.id.rv_benefits, 26);
        sViewsWithIds.put(R.id.cl_no_cards_holder, 27);
        sViewsWithIds.put(R.id.img_verified, 28);
        sViewsWithIds.put(R.id.txt_fragment, 29);
        sViewsWithIds.put(R.id.txt_message, 30);
        sViewsWithIds.put(R.id.txt_sign_ins, 31);
    }
    // views
    private final ConstraintLayout rootLayout11;

    public LoyaltyFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 32 is one more than the highest slot in sViewsWithIds, which leaves slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private LoyaltyFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, which does not follow slot order.
        // The first argument is the action holder from slot 13, and the view separator from slot
        // 15 comes last. If an argument is moved or a cast changed without matching the superclass
        // signature, the wrong view reaches a field or the cast throws at construction.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[13]
            , (AppCompatImageView) bindings[9]
            , (CardView) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[2]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[28]
            , (CardView) bindings[5]
            , (ProgressBar) bindings[20]
            , (ConstraintLayout) bindings[19]
            , (RecyclerView) bindings[26]
            , (RecyclerView) bindings[24]
            , (NestedScrollView) bindings[3]
            , (View) bindings[1]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[29]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[30]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[31]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[16]
            , (View) bindings[15]
            );
        // The root is the one view not passed to the superclass, so it is kept here.
        this.rootLayout11 = (ConstraintLayout) bindings[0];
        this.rootLayout11.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
