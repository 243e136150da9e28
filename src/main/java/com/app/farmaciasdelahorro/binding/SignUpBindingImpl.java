/*
 * Maps a ten-slot layout into its superclass and keeps it in step with one included layout. The
 * static tables place the root and its include in slots 0 and 1, and eight id views in slots 2 to
 * 9. The private constructor casts those slots. The flag methods mark, check and clear pending
 * work here and in the included binding together.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

@SuppressWarnings("unchecked")
public class SignUpBindingImpl extends AddressFormBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits directly in the root, slot 0, and its binding object lands in slot 1,
        // which is later cast to MultiFieldFormBinding.
        sIncludes.setIncludes(0, new String[]{"toolbar_dashboard"}, new int[]{1}, new int[]{R.layout.toolbar_dashboard});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_enter_your_personal_information, 2);
        sViewsWithIds.put(R.id.txt_password, 3);
        sViewsWithIds.put(R.id.et_passowrd, 4);
        sViewsWithIds.put(R.id.txt_confirm_password, 5);
        sViewsWithIds.put(R.id.et_confirm_passowrd, 6);
        sViewsWithIds.put(R.id.txt_account, 7);
        sViewsWithIds.put(R.id.txt_sign_up, 8);
        sViewsWithIds.put(R.id.txt_submit, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 5, at R.id.txt_password and R.id.txt_confirm_password, are cast to
        // TextInputLayout; if the layout puts another view class at those ids, the cast throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.app.farmaciasdelahorro.binding.MultiFieldFormBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Registers the included binding as a child, so its rebind requests are routed through
        // this one.
        this.setContainedBinding(includedHeader);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing first means an invalidation that lands while the included binding runs is kept
        // for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.includedHeader);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work counts too.
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Forwarding the invalidation makes the included binding redo its own pass as well.
        includedHeader.invalidateAll();
        requestRebind();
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
