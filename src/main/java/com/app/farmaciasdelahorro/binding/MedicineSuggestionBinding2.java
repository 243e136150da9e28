/*
 * Binds a medicine suggestion row to a Product. The product's category name is written into the
 * one expression-bound text view; the image, label, price, progress and divider views are only
 * located. bindModel or invalidateAll set a dirty bit and request a rebind. executeBindings then
 * takes and clears the bits under the object lock and sets the text.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.search.model.Product;

import com.airbnb.lottie.LottieAnimationView;

import mx.com.fahorro2.R;

public class MedicineSuggestionBinding2 extends ErrorDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Slot 1 is missing from this map because that text view is found by its binding tag. With
        // the root at 0, there are 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_medicine, 2);
        sViewsWithIds.put(R.id.txt_medicine_suggesion, 3);
        sViewsWithIds.put(R.id.txt_in, 4);
        sViewsWithIds.put(R.id.txt_price, 5);
        sViewsWithIds.put(R.id.img_progress_bar, 6);
        sViewsWithIds.put(R.id.bottom_line, 7);
    }

    public MedicineSuggestionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(
                bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void bindModel(Product model) {
        // Bit 1 records a new model; mask 3 in executeBindings picks it up along with the
        // invalidateAll bit.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Passes the fixed property id 23 on to observers of this binding.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String categoryName = null;
        Product model = this.model;

        // Either bit 1 or bit 2 forces the write, and a null model leaves the text null, which
        // clears the view. Example: after construction the flags are 2, and 2 & 3 = 2, so the
        // first pass runs before any model is bound.
        long dataBindingBitmask = dirtyFlags & 3L;
        if (dataBindingBitmask != 0 && model != null) {
            categoryName = model.getCategoryName();
        }

        if (dataBindingBitmask != 0) {
            TextViewBindingAdapter.setText(this.messageText, categoryName);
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
            // Bit 2 is the full-refresh bit, and the same mask 3 that serves bindModel covers it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private MedicineSuggestionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[7]
                , (AppCompatImageView) bindings[2]
                , (LottieAnimationView) bindings[6]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag on the one text view that executeBindings writes.
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR names no id for this layout's variable, so no id sets it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
