package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

import mx.com.fahorro2.R;

/**
 * Binds the mobile number entry layout: one included toolbar layout plus a label whose text is set
 * here.
 */
public class MobileNumberEntryBinding extends CardFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mRoot;
    /**
     * All bits set, so bindings count as pending until the constructor's invalidateAll narrows
     * this to 2L.
     */
    private long mDirtyFlags = -1L;

    static {
        // Size 10 must equal the slot count passed to mapBindings. The toolbar_dashboard include
        // under slot 0 fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
                , new String[]{"toolbar_dashboard"}
                , new int[]{2}
                , new int[]{R.layout.toolbar_dashboard});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_info, 3);
        sViewsWithIds.put(R.id.til_country_code, 4);
        sViewsWithIds.put(R.id.et_country_code, 5);
        sViewsWithIds.put(R.id.txt_mobile, 6);
        sViewsWithIds.put(R.id.et_mobile, 7);
        sViewsWithIds.put(R.id.txt_mobile_validation, 8);
        sViewsWithIds.put(R.id.txt_save_button, 9);
    }

    public MobileNumberEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Read and clear under the lock, so a flag set by another thread during this pass is kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            // The label shows the string with a trailing "*", marking the field as required.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(txtMobileLabel, txtMobileLabel.getResources().getString(R.string.enter_your_number) + "*");
        }
        // The included binding from slot 2 runs its own pass after this layout's text is set.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        super.requestRebind();
    }

    private MobileNumberEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[5]
                , (CustomEditText) bindings[7]
                , (MultiFieldFormBinding) bindings[2]
                , (TextInputLayout) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (TextInputLayout) bindings[6]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
        );
        // Reads the field that super just assigned, so it must follow that call.
        setContainedBinding(toolbar);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.txtMobileLabel.setTag(null);
        setRootTag(root);
        // Comes last, so every field is set before the first rebind request.
        invalidateAll();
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
