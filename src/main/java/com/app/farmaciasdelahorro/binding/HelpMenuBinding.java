/*
 * Builds a binding over the help menu layout. mapBindings places the root and seventeen id-bearing
 * views in an 18-slot array, and the private constructor passes slots 1 to 17 to the superclass in
 * the order that constructor declares. The binding has no includes, variables or observed fields,
 * so its only state is mDirtyFlags. invalidateAll sets the flag to 1 and schedules a pass,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps slot 0 as mRootLayout; the superclass receives every other slot.
 */
public class HelpMenuBinding extends ProductCardBinding6 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    static {
        // No include exists in this layout, so no slot holds a child binding.
        sIncludes = null;
        // View ids mapped to their index in the bindings array
        (sViewsWithIds = new SparseIntArray()).put(mx.com.fahorro2.R.id.separator, 1);
        HelpMenuBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_faqs, 2);
        HelpMenuBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_faqs, 3);
        HelpMenuBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.img_faqs, 4);
        HelpMenuBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.view_space_faqs, 5);
        HelpMenuBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_support, 6);
        HelpMenuBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_support, 7);
        HelpMenuBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.img_support, 8);
        HelpMenuBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.view_space_support, 9);
        HelpMenuBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_tutorial, 10);
        HelpMenuBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_tutorial, 11);
        HelpMenuBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.img_tutorial, 12);
        HelpMenuBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.view_space_tutorial, 13);
        HelpMenuBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.cl_about, 14);
        HelpMenuBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.txt_about, 15);
        HelpMenuBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.img_about, 16);
        HelpMenuBinding.sViewsWithIds.put(mx.com.fahorro2.R.id.view_space_about, 17);
    }

    public HelpMenuBinding(final DataBindingComponent bindingComponent, final View root) {
        // 18 is the root slot 0 plus the seventeen ids. This count and the highest index in
        // sViewsWithIds must change together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, HelpMenuBinding.sIncludes, HelpMenuBinding.sViewsWithIds));
    }

    private HelpMenuBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each group of four slots, such as cl_faqs 2, txt_faqs 3, img_faqs 4 and view_space_faqs
        // 5, is split across the container, image, text and spacer parameters. The superclass
        // parameter order, not the map order, decides where each index goes.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[14], (ConstraintLayout)bindings[2], (ConstraintLayout)bindings[6], (ConstraintLayout)bindings[10], (AppCompatImageView)bindings[16], (AppCompatImageView)bindings[4], (AppCompatImageView)bindings[8], (AppCompatImageView)bindings[12], (View)bindings[1], (AppCompatTextView)bindings[15], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[11], (View)bindings[17], (View)bindings[5], (View)bindings[9], (View)bindings[13]);
        // Replaced by 1 when invalidateAll runs below.
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout)bindings[0];
        this.mRootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Called last, so the first pass is scheduled only after the root is tagged with this
        // binding.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only clears the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: a fresh binding has the flag at 1 here, so hasPendingBindings returns true
            // until the next executeBindings drops it to 0.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }
}
