/*
 * Binds the login screen. The static setup lists one included toolbar layout and the id-mapped
 * views, and the constructor casts the 22 slots into the fields of SearchFormBinding3. It then
 * registers the included binding customPanel as a child. The layout has no variables; its own work
 * is only to set two label texts from string resources, each with an asterisk appended, when the
 * invalidate-all bit 0x2 is set. Each pass, pending check and invalidation is also forwarded to
 * customPanel, keeping the child in step with this parent.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

import mx.com.fahorro2.R;

public class LoginBinding2 extends SearchFormBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts =
                new ViewDataBinding.IncludedLayouts(22);
        // The root view (slot 0) hosts the toolbar_right_left_title include, which is bound into
        // slot 3.
        includedLayouts.setIncludes(0,
                new String[]{"toolbar_right_left_title"},
                new int[]{3},
                new int[]{R.layout.toolbar_right_left_title});
        INCLUDES = includedLayouts;
        // Slots 4–21 are found by view id; slots 1 and 2, the two labels, are found by their tags.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.img_logo, 4);
        VIEWS_WITH_IDS.put(R.id.til_country_code, 5);
        VIEWS_WITH_IDS.put(R.id.et_country_code, 6);
        VIEWS_WITH_IDS.put(R.id.til_email_or_mobile_no, 7);
        VIEWS_WITH_IDS.put(R.id.et_email, 8);
        VIEWS_WITH_IDS.put(R.id.til_password, 9);
        VIEWS_WITH_IDS.put(R.id.et_passowrd, 10);
        VIEWS_WITH_IDS.put(R.id.img_eye, 11);
        VIEWS_WITH_IDS.put(R.id.txt_forgot_password, 12);
        VIEWS_WITH_IDS.put(R.id.txt_sign_in, 13);
        VIEWS_WITH_IDS.put(R.id.txt_or, 14);
        VIEWS_WITH_IDS.put(R.id.img_google_signin, 15);
        VIEWS_WITH_IDS.put(R.id.txt_google, 16);
        VIEWS_WITH_IDS.put(R.id.img_facebook_signin, 17);
        VIEWS_WITH_IDS.put(R.id.txt_facbook, 18);
        VIEWS_WITH_IDS.put(R.id.view_bottom, 19);
        VIEWS_WITH_IDS.put(R.id.txt_are_u_new, 20);
        VIEWS_WITH_IDS.put(R.id.txt_sign_up, 21);
    }

    private long mDirtyFlags;

    private final ConstraintLayout mRoot;

    public LoginBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, INCLUDES, VIEWS_WITH_IDS));
    }

    private LoginBinding2(DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 1, (AppCompatEditText) bindings[6], (CustomEditText) bindings[8], (CustomEditText) bindings[10], (AppCompatImageView) bindings[11], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[15], (AppCompatImageView) bindings[4], (TextPairBinding) bindings[3], (TextInputLayout) bindings[5], (TextInputLayout) bindings[7], (TextInputLayout) bindings[9], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[21], (View) bindings[19]);
        mDirtyFlags = -1L;
        // Makes the included binding a child, so its rebind requests route through this binding.
        setContainedBinding(customPanel);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        labelTwo.setTag(null);
        labelThree.setTag(null);
        setRootTag(view);
        // Overwrites the -1 with 0x2 and invalidates customPanel before the first pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Only invalidateAll sets bit 0x2, so the labels are written on the first pass and after
        // each full invalidation, not on passes where nothing here changed.
        if ((dirtyFlags & 0x2L) != 0L) {
            // Looks the string up in the label's current resources and appends "*"; a resource
            // value "Email" becomes "Email*".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelTwo, labelTwo.getResources().getString(R.string.enter_your_email)+"*");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelThree, labelThree.getResources().getString(R.string.contrasena)+"*");
        }
        // Runs the child's pending bindings on every pass, even when this binding's own flags were
        // zero.
        ViewDataBinding.executeBindingsOn(customPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are checked first, under the lock; the child is asked only when they are
        // clear.
        if (customPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child before requesting the rebind, so the next pass refreshes both.
        customPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables; every id is reported as handled and the value is not
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so no observed change marks this binding dirty.
        return false;
    }
}
