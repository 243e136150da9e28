/*
 * Binds one category row to a Category model. The constructor maps the inflated view tree into
 * slots, hands the views to LottieItemBinding2 and schedules a first binding pass. setViewModel
 * stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and
 * clears the dirty bits under the lock, then copies the category's name and description into
 * textOne and textTwo. mDirtyFlags is the state shared by the setters, hasPendingBindings and
 * executeBindings.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.farmaciasdelahorro.model.Category;
import com.makeramen.roundedimageview.RoundedImageView;

import mx.com.fahorro2.R;

public class CategoryItemBinding2 extends LottieItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to binding slots 3–5; slots 0–2 (the root and the two text views) are found by
     * their tags instead.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.img_category, 3);
        VIEWS_WITH_IDS.put(R.id.img_progress_bar, 4);
        VIEWS_WITH_IDS.put(R.id.img_arrow, 5);
    }

    private long mDirtyFlags;

    private final ConstraintLayout mRoot;

    public CategoryItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Six slots, indexes 0–5; this must be one above the highest index used, or mapBindings
        // would index past its array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private CategoryItemBinding2(DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[5], (RoundedImageView) bindings[3], (LottieAnimationView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        // invalidateAll below overwrites this at once, leaving only bit 0x2 set and requesting the
        // first pass.
        mDirtyFlags = -1L;
        mRoot = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        mRoot.setTag(null);
        textOne.setTag(null);
        textTwo.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(final Category viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks a new model and bit 0x2 is the invalidate-all bit. After construction
            // plus one setViewModel, the flags read 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock, so bits set by a concurrent setter land in the
            // next pass instead of being lost.
            mDirtyFlags = 0L;
        }
        Category Category = viewModel;
        String oneText = null;
        String twoText = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null viewModel leaves both strings null, so both text views are cleared rather
            // than keeping their old text.
            if (Category != null) {
                oneText = Category.getCategoryName();
                twoText = Category.getDescription();
            }
        }
        // Either bit triggers the update: 0x1 alone after a new model, 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, oneText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, twoText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.viewModel is the id of this layout's viewModel variable.
        if (mx.com.fahorro2.BR.viewModel == variableId) {
            // Throws ClassCastException if the value is not a Category; a null value is stored and
            // clears both texts on the next pass.
            setViewModel((Category) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to the superclass, so no field change ever marks this
        // binding dirty.
        return false;
    }
}
