/*
 * Binds a sheet with a rounded top view, a title, a close icon and three recipe-fill rows, each
 * made of an image, a text and a view. The public constructor collects the twelve id-mapped views
 * and the root. The private constructor passes the twelve to the superclass and keeps the root
 * ConstraintLayout. The binding stores no variables and observes no fields, so its state is one
 * dirty flag that marks whether a rebind is pending.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class RecipeFillBinding extends ImageTextRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each row's image and text take consecutive slots 4-5, 6-7 and 8-9, and the three row
        // views take 10, 11 and 12. Slot 1 is the rounded top view and slot 0 the root.
        sViewsWithIds.put(R.id.view_top_half_round, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.img_fill_recep, 4);
        sViewsWithIds.put(R.id.txt_fill_recipe, 5);
        sViewsWithIds.put(R.id.img_fill_recep2, 6);
        sViewsWithIds.put(R.id.txt_recipe2, 7);
        sViewsWithIds.put(R.id.img_fill_recep3, 8);
        sViewsWithIds.put(R.id.txt_recipe3, 9);
        sViewsWithIds.put(R.id.view_fill_recipe1, 10);
        sViewsWithIds.put(R.id.view_fill_recipe2, 11);
        sViewsWithIds.put(R.id.view_fill_recipe3, 12);
    }
    // views
    private final ConstraintLayout rootLayout;

    public RecipeFillBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RecipeFillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the images first (close at slot 3, then 4, 6 and 8), then the
        // texts at 5, 7 and 9 and the title at 2. The row views at 10 to 12 follow, and the top
        // view at slot 1 comes last.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[2]
            , (View) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (View) bindings[1]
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
