/*
 * Binds a product category row: a ProductCategory supplies the name and description, which are
 * written into the title and subtitle text views. setViewModel or invalidateAll set a dirty bit
 * and request a rebind. executeBindings later takes the bits under the object lock, clears them
 * and copies the two strings. The image, progress and arrow views are only located, never written.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.app.farmaciasdelahorro.model.ProductCategory;

import mx.com.fahorro2.R;

public class CategoryItemBinding extends LottieBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the id-only views are listed here. Slots 1 and 2 hold the text views found by their
     * binding tags, and slot 0 is the root, which gives 6 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_category, 3);
        sViewsWithIds.put(R.id.img_progress_bar, 4);
        sViewsWithIds.put(R.id.img_arrow, 5);
    }

    public CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(
                bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(ProductCategory viewModel) {
        // Bit 1 marks a new view model; executeBindings tests it through mask 3.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Passes the fixed property id 16 on to observers of this binding.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setViewModel call that races
            // with this pass sets its bit afresh and triggers another pass, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductCategory viewModel = this.mViewModel;
        String categoryName = null;
        String stringDescription = null;

        // Mask 3 joins bit 1 (new view model) and bit 2 (invalidateAll), and either bit rewrites
        // both texts. Example: flags of 2 after construction give 2 & 3 = 2, so the texts are set
        // even while the model is null.
        long dataBindingBitmask = dirtyFlags & 3L;
        if (dataBindingBitmask != 0) {
            // With a null view model both strings stay null, which clears the two text views.
            categoryName = viewModel != null ? viewModel.getCategoryName() : null;
            stringDescription = viewModel != null ? viewModel.getDescription() : null;
        }
        if (dataBindingBitmask != 0) {
            TextViewBindingAdapter.setText(this.titleText, categoryName);
            TextViewBindingAdapter.setText(this.subtitleText, stringDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone, and the next pass still writes both texts because mask 3 includes
            // that bit.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[3]
                , (LottieAnimationView) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags that mapBindings matched on the two bound text views.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the layout has no such variable. A
        // value of the wrong type fails the cast with a ClassCastException.
        if (mx.com.fahorro2.BR.viewModel == variableId) {
            setViewModel((ProductCategory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
