/*
 * Binds a section layout. setPresenter stores a SearchResult and marks bit 0 dirty, and
 * executeBindings writes its search text into titleText, or null while no presenter is set.
 * invalidateAll marks bit 1 for a full pass. mapBindings fills four slots, two by id and slots 0
 * and 1 through their binding tags, and the root ConstraintLayout is kept privately.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.model.SearchResult;

import mx.com.fahorro2.R;

public class ProductSectionBinding extends PresenterListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        // Only slots 2 and 3 have id entries; slots 0 and 1 have none and are found through
        // binding tags.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.txt_view_all, 2);
        ProductSectionBinding.sViewsWithIds.put(R.id.rv_products, 3);
    }

    public ProductSectionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, ProductSectionBinding.sIncludes, ProductSectionBinding.sViewsWithIds));
    }

    @Override
    public void setPresenter(@Nullable final SearchResult presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // OR-ing keeps a full-rebind bit that is still pending.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String searchText = null;
        long mDirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step keeps a concurrent setPresenter's bit for
            // the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SearchResult presenter = this.presenter;
        // bit 0: presenter changed, bit 1: full rebind
        final long changed = mDirtyFlags & 0x3L;
        // Example: right after construction the flags are 2, so changed is 2 with a null presenter
        // and the title is set to null. Once setPresenter runs on clean flags, changed is 1 and
        // getSearchText supplies the text.
        if (changed != 0L && presenter != null) {
            searchText = presenter.getSearchText();
        }
        if (changed != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, searchText);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private ProductSectionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Slot 3 is cast to the RecyclerView and slots 1 and 2 to text views, and this order must
        // match the superclass parameters.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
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
