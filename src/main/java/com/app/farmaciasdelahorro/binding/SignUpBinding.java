/*
 * Binds a sign-up form with country-code and email fields, an included toolbar layout, and one
 * computed value: the email label's text. mapBindings fills 12 slots. Slot 0 is the root, slot 2
 * is the included binding, slots 3 to 11 are found by id, and slot 1 is a text view found through
 * its binding tag. invalidateAll sets bit 0x2 and also invalidates the included binding.
 * executeBindings sets the label only when that bit was set, then runs the included binding's
 * pending work.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class SignUpBinding extends EditTextFormBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The size, 12, matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // toolbar_dashboard is included directly in the root (slot 0). Its binding goes into slot
        // 2 and reaches the parent as includedSearchBar.
        sIncludes.setIncludes(0, new String[]{"toolbar_dashboard"}, new int[]{2}, new int[]{R.layout.toolbar_dashboard});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_enter_your_personal_information, 3);
        sViewsWithIds.put(R.id.til_country_code, 4);
        sViewsWithIds.put(R.id.et_country_code, 5);
        sViewsWithIds.put(R.id.til_email, 6);
        sViewsWithIds.put(R.id.et_email, 7);
        sViewsWithIds.put(R.id.txt_submit, 8);
        sViewsWithIds.put(R.id.txt_email_validation, 9);
        sViewsWithIds.put(R.id.txt_account, 10);
        sViewsWithIds.put(R.id.txt_sign_up, 11);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    private long mDirtyFlags;

    public SignUpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are not in sViewsWithIds: slot 2 comes from sIncludes, and mapBindings
        // finds slot 1 through the view's binding tag. Arguments follow the parent's parameter
        // order, so a type mismatch in any cast throws ClassCastException.
        super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatEditText) bindings[7], (MultiFieldFormBinding) bindings[2], (com.google.android.material.textfield.TextInputLayout) bindings[4], (com.google.android.material.textfield.TextInputLayout) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[8]);
        this.mDirtyFlags = -1L;
        // Routes the included binding's rebind requests through this binding, so one
        // executeBindings pass updates both.
        setContainedBinding(includedSearchBar);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Clears labelThree's binding tag now that mapBindings has read it.
        this.labelThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a concurrent invalidateAll is
            // never lost: its bit either lands in this copy or stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x2, so the label gets the enter_your_email string
        // followed by "*". A later pass with the bit clear, such as one caused only by the
        // included binding, leaves the text alone.
        if ((dirtyFlags & 0x2L) != 0) {
            // Email label with a required-field marker
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, this.labelThree.getResources().getString(R.string.enter_your_email) + "*");
        }
        ViewDataBinding.executeBindingsOn(this.includedSearchBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so the scheduled pass also updates it.
        this.includedSearchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty included binding makes this one report pending work, even with its own flags at
        // zero.
        if (this.includedSearchBar.hasPendingBindings()) {
            return true;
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
