/*
 * Binds an input form made of a title, a country-code field, an email-or-mobile field wrapped in
 * TextInputLayouts, and a save text, and keeps the outer ConstraintLayout itself. The public
 * constructor finds the seven id-mapped views plus the root. The private constructor passes the
 * seven views to the superclass in that class's parameter order. A single dirty flag then tracks
 * whether a rebind is pending; no variables are stored, so executeBindings has no views to update.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

import mx.com.fahorro2.R;

public class EmailOrMobileBinding extends InputFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.txt_enter_email_mobile_title, 2);
        sViewsWithIds.put(R.id.til_country_code, 3);
        sViewsWithIds.put(R.id.et_country_code, 4);
        sViewsWithIds.put(R.id.til_email_or_mobile, 5);
        sViewsWithIds.put(R.id.et_email_or_mobile, 6);
        sViewsWithIds.put(R.id.txt_save_button, 7);
    }
    // views
    private final ConstraintLayout rootLayout;

    public EmailOrMobileBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover index 0 for the root and indices 1 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EmailOrMobileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example, the
        // country-code text comes from slot 4 and its TextInputLayout from slot 3. The inner
        // constraintLayout at slot 1 is a different view from the root at slot 0.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (CustomEditText) bindings[6]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
