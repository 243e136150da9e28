/*
 * Binds a card layout that holds login, sign-up and address prompt views, and hands those views to
 * its parent binding class. The public constructor has the data binding library walk the inflated
 * tree into 16 slots. The private constructor passes slots 1 to 15 up and keeps slot 0 as the
 * root. No binding expressions run, so the dirty flag only records that a first pass is still due:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class LoginBinding extends CardItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
     * the root, so numbering starts at 1 and ends at 15, one below the 16 slots requested below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.login_prompt_design, 2);
        sViewsWithIds.put(R.id.login_image, 3);
        sViewsWithIds.put(R.id.login_btn, 4);
        sViewsWithIds.put(R.id.text_login, 5);
        sViewsWithIds.put(R.id.container_signup, 6);
        sViewsWithIds.put(R.id.signup_txt, 7);
        sViewsWithIds.put(R.id.signup_arrow, 8);
        sViewsWithIds.put(R.id.address_design, 9);
        sViewsWithIds.put(R.id.location_image, 10);
        sViewsWithIds.put(R.id.enter_address_btn, 11);
        sViewsWithIds.put(R.id.textView2, 12);
        sViewsWithIds.put(R.id.enter_address_later_btn, 13);
        sViewsWithIds.put(R.id.later_txt, 14);
        sViewsWithIds.put(R.id.later_arrow, 15);
    }

    private final ConstraintLayout mRoot;

    /**
     * Every access happens under this object's lock, so an invalidateAll on one thread and a
     * rebind on another see one consistent value.
     */
    private long mDirtyFlags;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so slot 9 comes before
        // slot 1. If a view's type changes in the layout, the matching cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[9], (androidx.cardview.widget.CardView) bindings[1], (ConstraintLayout) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[11], (ConstraintLayout) bindings[13], (androidx.appcompat.widget.AppCompatImageView) bindings[15], (androidx.appcompat.widget.AppCompatTextView) bindings[14], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (ImageView) bindings[3], (ConstraintLayout) bindings[2], (ImageView) bindings[8], (TextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[12]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Clearing the root tag drops the layout marker that mapBindings read, and setRootTag then
        // stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
