/*
 * Binds a layout of a folio text, a guideline and an applicant-name text to GuidelineTextBinding,
 * and it has no model variables. mapBindings fills a four-slot array with the root at 0 and the
 * id-mapped views at 1 to 3. The private constructor passes slots 2, 3 and 1 up in that order and
 * keeps slot 0 as rootLayout. invalidateAll sets the dirty flag and executeBindings clears it
 * under the instance lock without touching any view.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class FolioBinding extends GuidelineTextBinding   {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txt_folio, 1);
        viewsWithIds.put(R.id.guideline, 2);
        viewsWithIds.put(R.id.txt_applicant_name, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FolioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private FolioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Slot 0, the root, is kept here rather than passed to the parent.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 with every bit set. invalidateAll in the constructor replaces it with 1, and
     * hasPendingBindings stays true until executeBindings zeroes it.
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
