/*
 * Binds a tip-selection layout that holds a list of tip options, confirm and skip texts, and
 * header images under a ConstraintLayout root. mapBindings fills a 12-slot array from
 * sViewsWithIds. The private constructor casts the slots for HomeSectionBinding, then tags the
 * root and requests the first rebind. No data is bound, so executeBindings only clears the dirty
 * flag.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.fahorro2.R;

public class TipSelectionBinding extends HomeSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids take slots 1 to 11, with the root at slot 0. This is why 12 is passed to
     * mapBindings, and that number must rise with each added id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.img_logo, 2);
        sViewsWithIds.put(R.id.txt_message, 3);
        sViewsWithIds.put(R.id.txt_body, 4);
        sViewsWithIds.put(R.id.img_cart, 5);
        sViewsWithIds.put(R.id.cl_rv_tip, 6);
        sViewsWithIds.put(R.id.txt_tip_title, 7);
        sViewsWithIds.put(R.id.rv_tip, 8);
        sViewsWithIds.put(R.id.txt_tip_amount_courier, 9);
        sViewsWithIds.put(R.id.txt_confirm, 10);
        sViewsWithIds.put(R.id.txt_continue_without_a_tip, 11);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public TipSelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings
                (bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private TipSelectionBinding(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // Arguments follow the alphabetical order of the id names, not slot order. They start with
        // background (1), cl_rv_tip (6), img_cart (5) and img_logo (2), and end with
        // txt_tip_amount_courier (9) and txt_tip_title (7). A type mismatch at a slot throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[6],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[2],
                (RecyclerView) bindings[8],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[7]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        // Sets the dirty bit and requests the first rebind as soon as the views are wired, so
        // hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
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
