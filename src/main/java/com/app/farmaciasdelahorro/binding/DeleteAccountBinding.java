/*
 * Wires an inflated layout into the view fields declared by SearchFormBinding, using the Android
 * data binding library. The layout holds a password CustomEditText, an eye image, a RecyclerView,
 * a logo and several texts. The public constructor has mapBindings walk the view tree into a
 * 12-slot array, placing each view by the static id table, and the private constructor casts each
 * slot into a superclass field. A single dirty flag is the only state: invalidateAll sets it and
 * executeBindings clears it without writing to any view.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

public class DeleteAccountBinding extends SearchFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Ids take slots 1 to 11 and slot 0 holds
     * the root, so this table, the size 12 and the casts below must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // dirty flag
    private  long dirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(mx.com.fahorro2.R.id.separator, 1);
        sViewsWithIds.put(mx.com.fahorro2.R.id.cl_content_view, 2);
        sViewsWithIds.put(mx.com.fahorro2.R.id.logo, 3);
        sViewsWithIds.put(mx.com.fahorro2.R.id.delete_warning, 4);
        sViewsWithIds.put(mx.com.fahorro2.R.id.rv_delete_account, 5);
        sViewsWithIds.put(mx.com.fahorro2.R.id.recyclerview_separator, 6);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_enter_password, 7);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_password, 8);
        // For example, et_password maps to slot 9, and bindings[9] is the value cast to
        // CustomEditText in the private constructor.
        sViewsWithIds.put(mx.com.fahorro2.R.id.et_password, 9);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_eye, 10);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_delete_my_account, 11);
    }
    
    public DeleteAccountBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Slots no view matched stay null, so a layout lacking one of these ids yields a null
        // superclass field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DeleteAccountBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Casts follow the SearchFormBinding parameter order. Several parameters share a type, so
        // a swapped index still compiles.
        super(bindingComponent, root, 0,
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[4]
            , (CustomEditText) bindings[9]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[3]
            , (View) bindings[6]
            , (RecyclerView) bindings[5]
            , (View) bindings[1]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[7]
            , (TextInputLayout) bindings[8]
            );
        this.contentLayout.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding looks it up.
        setRootTag(root);
        invalidateAll();
    }
    
    //--------------------------------------------------------------------------
    // BINDING LIFECYCLE
    //--------------------------------------------------------------------------
    
    @Override()
    public void invalidateAll() {
        // The instance lock keeps the flag consistent between callers of invalidateAll and the
        // later executeBindings pass that requestRebind schedules.
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override()
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the starting -1.
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }
    @Override()
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        return;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set and the value is dropped; this class declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change triggers a rebind.
        return false;
    }
}
