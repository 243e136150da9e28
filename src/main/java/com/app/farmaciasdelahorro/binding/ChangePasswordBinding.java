package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

import mx.com.fahorro2.R;

/**
 * Binding for the change-password form. Its only bound values are the three required-field labels,
 * which are rebuilt only after a full invalidation.
 */
public class ChangePasswordBinding extends CheckoutFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 14 are found by id. Slots 0 to 3 are not listed here and are found through
        // their binding tags, so the count of 15 covers indexes 0 to 14.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.img_old_password_show, 5);
        sViewsWithIds.put(R.id.img_new_password_show, 6);
        sViewsWithIds.put(R.id.img_confirm_new_password_show, 7);
        sViewsWithIds.put(R.id.til_old_password, 8);
        sViewsWithIds.put(R.id.et_old_password, 9);
        sViewsWithIds.put(R.id.til_new_password, 10);
        sViewsWithIds.put(R.id.et_new_password, 11);
        sViewsWithIds.put(R.id.til_confirm_new_password, 12);
        sViewsWithIds.put(R.id.et_confirm_new_password, 13);
        sViewsWithIds.put(R.id.txt_save_button, 14);
    }

    private long dirtyFlags;

    public ChangePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes,
                sViewsWithIds));
    }

    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow super's parameter order, not slot order. Keep each slot cast to the
        // type that super expects.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (CustomEditText) bindings[13]
                , (CustomEditText) bindings[11]
                , (CustomEditText) bindings[9]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[5]
                , (View) bindings[4]
                , (TextInputLayout) bindings[12]
                , (TextInputLayout) bindings[10]
                , (TextInputLayout) bindings[8]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[14]
        );
        this.dirtyFlags = -1L;
        // Clears the binding tags on the views that are found by tag, once mapping has used them.
        this.rootLayout.setTag((Object)null);
        this.textView3.setTag((Object)null);
        this.textView2.setTag((Object)null);
        this.textView1.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // The flags are copied and reset under the lock. An invalidateAll() that runs after
            // this sets the flag again and requests another pass, so it is not lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 0 is the only flag, and only invalidateAll() sets it. Each label is set from its
        // string resource plus "*", so a resource "Password" shows as "Password*".
        if ((dirtyFlags2 & 1L) != 0L) {
            // Required-field labels are the string resources followed by an asterisk
            String confirmPw = this.textView3.getResources().getString(R.string.confirm_new_password) + "*";
            TextViewBindingAdapter.setText(this.textView3, confirmPw);
            String newPw = this.textView2.getResources().getString(R.string.new_password) + "*";
            TextViewBindingAdapter.setText(this.textView2, newPw);
            String oldPw = this.textView1.getResources().getString(R.string.old_password) + "*";
            TextViewBindingAdapter.setText(this.textView1, oldPw);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
