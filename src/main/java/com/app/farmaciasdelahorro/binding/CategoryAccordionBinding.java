/*
 * Binds a category accordion row layout to its views, with no data expressions. The constructor
 * finds the root and seven id-carrying views through mapBindings, hands them to the superclass,
 * and schedules a rebind. No variables feed the layout, so each binding pass only clears the dirty
 * flags. The flags exist so hasPendingBindings and invalidateAll keep the same contract as layouts
 * that do bind data.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import mx.com.fahorro2.R;

public class CategoryAccordionBinding extends LottieListBinding {

    /**
     * The layout has no include tags, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 to 7 and the size passed to mapBindings is 8.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so a new binding reports pending work. The constructor's
     * invalidateAll then narrows the value to 1.
     */
    private long mDirtyFlags = -1L;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_category_layout, 1);
        sViewsWithIds.put(R.id.txt_category_name, 2);
        sViewsWithIds.put(R.id.img_accordion_arrow, 3);
        sViewsWithIds.put(R.id.img_category, 4);
        sViewsWithIds.put(R.id.img_progress_bar, 5);
        sViewsWithIds.put(R.id.rv_multi_sub_categories, 6);
        sViewsWithIds.put(R.id.bottom_separator, 7);
    }

    public CategoryAccordionBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(
                bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Nothing is written into views, so clearing the flags is all that ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private CategoryAccordionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[7]
                , (ConstraintLayout) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (LottieAnimationView) bindings[5]
                , (RecyclerView) bindings[6]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings matched on the root view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding return it
        // later.
        setRootTag(root);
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
