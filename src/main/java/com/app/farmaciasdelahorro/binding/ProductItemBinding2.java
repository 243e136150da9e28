/*
 * Binds a layout with no variables. mapBindings collects five views, with the four id-bearing ones
 * at slots 1 to 4 and the root at slot 0, and the private constructor casts them into the
 * superclass's fields. Binding passes only clear the dirty flag, so these views keep whatever the
 * layout or other callers give them.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import mx.com.fahorro2.R;

public class ProductItemBinding2 extends EmptyStateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Slot numbers here must match the casts in the private constructor, where slot 3 is cast
        // to LottieAnimationView and slot 4 to a text view.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.img_holder, 1);
        ProductItemBinding2.sViewsWithIds.put(R.id.img_product, 2);
        ProductItemBinding2.sViewsWithIds.put(R.id.img_progress_bar, 3);
        ProductItemBinding2.sViewsWithIds.put(R.id.txt_category_name, 4);
    }

    public ProductItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, ProductItemBinding2.sIncludes, ProductItemBinding2.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pass pending, and requestRebind then schedules
            // executeBindings, which only resets it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ProductItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[2], (LottieAnimationView) bindings[3], (AppCompatTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as set without storing it, since there is no field to hold one.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
