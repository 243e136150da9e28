/*
 * Shows a CountryInfo in a row. bindModel stores it and raises bit 0x1, invalidateAll raises 0x2,
 * and the next executeBindings writes the country code and the name into the two text views when
 * either bit is set.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.CountryInfo;

import mx.com.fahorro2.R;

/**
 * Binds a CountryInfo's code and country name into textView1 and textView2. Slots 1 and 2 are
 * found by their layout tags, and slot 3 by id.
 */
public class ItemBottomBinding extends TitleItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bottom, 3);
    }

    public ItemBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the text views at 1 and 2, and the bottom view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These tags are cleared after mapBindings has used them to locate the two text views.
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, dropping any pending 0x1, and 0x2 still
                // rewrites both texts.
                mDirtyFlags = 0x2L;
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
    public void bindModel(@Nullable CountryInfo Model) {
        // The field is set before the flag, so the executeBindings that sees bit 0x1 reads this
        // CountryInfo.
        this.countryInfo = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property id 4 at once, and the views update only on the scheduled
        // rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a bindModel made during this pass raises
            // 0x1 again rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountryInfo Model = this.countryInfo;
        // Example: bindModel with a CountryInfo leaves the flags at 0x1, and 0x1 & 0x3 = 1, so
        // getCountryCode() goes to textView1 and getName() to textView2.
        if ((dirtyFlags & 0x3L) != 0) {

                // data.code
                String DataCode = null;
                // data.countryName
                String DataCountryName = null;
                // data
                CountryInfo data = null;

                data = (Model);
                // A null model leaves both strings null, and both text views are given null.
                if ((data) != (null)) {
                    DataCode = (data).getCountryCode();
                    DataCountryName = (data).getName();
                }

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, (DataCode));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, (DataCountryName));


        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR names no id for this layout's variable, so no id sets it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so changes inside a CountryInfo reach the views only through another
        // bindModel or invalidateAll.
        return false;
    }
}
