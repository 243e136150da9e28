package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mx.com.fahorro2.R;

/**
 * Registration form binding: it fills five required-field labels with a trailing asterisk and
 * drives the included toolbar.
 */
public class RegisterBinding extends AddressFormBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout5;

    static {
        // 34 slots: the root at 0, five bound labels at 1–5, the included toolbar at 6 and the
        // id-only views at 7–33.
        includes = new ViewDataBinding.IncludedLayouts(34);
        // The include sits directly under slot 0, and its binding lands in slot 6.
        includes.setIncludes(0, new String[]{"toolbar_right_left_title"},
                new int[]{6}, new int[]{R.layout.toolbar_right_left_title});
        // Views with ids but no expressions. Each index must stay unique and below 34.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_logo, 7);
        viewsWithIds.put(R.id.til_first_name, 8);
        viewsWithIds.put(R.id.et_first_name, 9);
        viewsWithIds.put(R.id.til_last_name, 10);
        viewsWithIds.put(R.id.et_last_name, 11);
        viewsWithIds.put(R.id.txt_enter_mobile_title, 12);
        viewsWithIds.put(R.id.til_country_name, 13);
        viewsWithIds.put(R.id.et_country_name, 14);
        viewsWithIds.put(R.id.con_txt_mobile, 15);
        viewsWithIds.put(R.id.txt_country_code, 16);
        viewsWithIds.put(R.id.separator, 17);
        viewsWithIds.put(R.id.et_mobile, 18);
        viewsWithIds.put(R.id.txt_mobile_validation, 19);
        viewsWithIds.put(R.id.txt_email, 20);
        viewsWithIds.put(R.id.et_email, 21);
        viewsWithIds.put(R.id.txt_set_password, 22);
        viewsWithIds.put(R.id.et_set_password, 23);
        viewsWithIds.put(R.id.img_eye, 24);
        viewsWithIds.put(R.id.txt_confirm_pwd, 25);
        viewsWithIds.put(R.id.et_confirm_password, 26);
        viewsWithIds.put(R.id.img_confirm_eye, 27);
        viewsWithIds.put(R.id.checkbox, 28);
        viewsWithIds.put(R.id.accept, 29);
        viewsWithIds.put(R.id.txt_checkbox, 30);
        viewsWithIds.put(R.id.txt_register, 31);
        viewsWithIds.put(R.id.txt_already_have_account, 32);
        viewsWithIds.put(R.id.txt_sign_in, 33);
    }

    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        // This count must match the IncludedLayouts size and exceed the highest index, or
        // mapBindings cannot store every view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34,
                includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. An invalidation that arrives during this pass
        // sets them again and triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 rebuilds the labels, and it is the bit that invalidateAll sets.
        if ((dirtyFlags & 0x2L) != 0) {
            {
                // Each label is its resource text plus "*", so a text "Email" shows as "Email*".
                TextViewBindingAdapter.setText(this.textView6, this.textView6.getResources().getString(R.string.enter_your_email) + "*");
                TextViewBindingAdapter.setText(this.textView8, this.textView8.getResources().getString(R.string.contrasena) + "*");
                TextViewBindingAdapter.setText(this.textView9, this.textView9.getResources().getString(R.string.first_name_signup) + "*");
                TextViewBindingAdapter.setText(this.textView10, this.textView10.getResources().getString(R.string.enter_last_name) + "*");
                TextViewBindingAdapter.setText(this.textView12, this.textView12.getResources().getString(R.string.confirmar_contrasea) + "*");
            }
        }
        // The header runs its own pending bindings after the labels, even when no bit here was
        // set.
        ViewDataBinding.executeBindingsOn(includedHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Changes pending only in the included header still count as pending here.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The header is invalidated before the rebind request, so both refresh in the same pass.
        includedHeader.invalidateAll();
        requestRebind();
    }

    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed field count. The casts take slots by position, so each slot must
        // match the view type mapped to its id above.
        super(bindingComponent, root, 1,
                (androidx.appcompat.widget.AppCompatTextView) bindings[29],
                (android.widget.CheckBox) bindings[28],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
                (com.pelraro.uiutils.CustomEditText) bindings[26],
                (androidx.appcompat.widget.AppCompatTextView) bindings[14],
                (com.pelraro.uiutils.CustomEditText) bindings[21],
                (com.pelraro.uiutils.CustomEditText) bindings[9],
                (com.pelraro.uiutils.CustomEditText) bindings[11],
                (com.pelraro.uiutils.CustomEditText) bindings[18],
                (com.pelraro.uiutils.CustomEditText) bindings[23],
                (androidx.appcompat.widget.AppCompatImageView) bindings[27],
                (androidx.appcompat.widget.AppCompatImageView) bindings[24],
                (androidx.appcompat.widget.AppCompatImageView) bindings[7],
                (TextPairBinding) bindings[6],
                (android.view.View) bindings[17],
                (com.google.android.material.textfield.TextInputLayout) bindings[13],
                (com.google.android.material.textfield.TextInputLayout) bindings[8],
                (com.google.android.material.textfield.TextInputLayout) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[32],
                (androidx.appcompat.widget.AppCompatTextView) bindings[30],
                (com.google.android.material.textfield.TextInputLayout) bindings[25],
                (androidx.appcompat.widget.AppCompatTextView) bindings[16],
                (com.google.android.material.textfield.TextInputLayout) bindings[20],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[12],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[19],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[31],
                (com.google.android.material.textfield.TextInputLayout) bindings[22],
                (androidx.appcompat.widget.AppCompatTextView) bindings[33]);
        // Registers the header as a child binding so its rebinds follow this one.
        this.setContainedBinding(this.includedHeader);
        this.rootLayout5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the views, after the lookup is done.
        this.rootLayout5.setTag(null);
        this.textView6.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        this.textView12.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding can find it from the
        // view.
        this.setRootTag(root);
        this.invalidateAll();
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
