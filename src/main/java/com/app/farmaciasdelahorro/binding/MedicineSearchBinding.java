/*
 * Binds a search bar to SearchInputBinding, and it has no model variables: a ConstraintLayout
 * holding a medicine search field and barcode, microphone and cart icons. The public constructor
 * has mapBindings collect the five views. The private constructor casts them in slot order 0 to 4
 * and passes them up. The one dirty flag is set by invalidateAll and cleared by executeBindings
 * under the instance lock, and no view is updated in between.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class MedicineSearchBinding extends SearchInputBinding   {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.et_search_medicine, 1);
        viewsWithIds.put(R.id.search_barcode, 2);
        viewsWithIds.put(R.id.search_microphone, 3);
        viewsWithIds.put(R.id.search_cart, 4);
    }

    public MedicineSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0, and the search field and three icons at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private MedicineSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // container is the root from slot 0, held by the parent; its tag is cleared here after
        // mapping.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 marks every bit pending until invalidateAll in the constructor sets it to 1.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
