/*
 * Wires a search screen into the SearchListBinding constructor: a back image, a title, a search
 * field, a bottom view and a country-code list. It also keeps one dirty flag. mapBindings fills a
 * six-slot array, the private constructor casts each slot to the type its superclass needs, and
 * then the root is tagged and a pass is requested. Binding passes do nothing but clear the flag.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class CountryCodeBinding extends SearchListBinding {

    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    
    /**
     * Five child ids take slots 1 to 5 after the root's slot 0, which gives the 6 passed to
     * mapBindings.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.img_back_press, 1);
        VIEWS_WITH_IDS.put(R.id.txt_title, 2);
        VIEWS_WITH_IDS.put(R.id.et_search_country_code, 3);
        VIEWS_WITH_IDS.put(R.id.view_bottom, 4);
        VIEWS_WITH_IDS.put(R.id.rv_county_code, 5);
    }
    // views
    
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // runtime
    
    private long pendingFlags = -1;

    public CountryCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private CountryCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass's parameters. For example, R.id.et_search_country_code
        // (slot 3) goes first as an AppCompatEditText, and R.id.rv_county_code (slot 5) third as a
        // RecyclerView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag and then calling setRootTag makes the root view point at this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the lone dirty bit, 1, which the next pass clears.
            pendingFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Nonzero, including the initial -1, means a pass is still owed.
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id and value are ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
