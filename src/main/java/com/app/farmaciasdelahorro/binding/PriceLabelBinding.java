/*
 * Binds a one-label layout. setViewModel stores a CheckableItem and marks bit 0 dirty, and
 * executeBindings copies the item's label into titleText, or null when no view model is set.
 * invalidateAll sets bit 1 for a full pass. Both views are found through binding tags because the
 * id table is null, and the root LinearLayout is kept in a private field.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.CheckableItem;

public class PriceLabelBinding extends ViewModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        // There are no includes and no id-only views, so mapBindings locates slot 0 and slot 1
        // from their binding tags alone.
        sViewsWithIds = null;
    }

    public PriceLabelBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, PriceLabelBinding.sIncludes, PriceLabelBinding.sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable final CheckableItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0 is OR-ed in so that a pending full rebind on bit 1 survives.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String label = null;
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setViewModel that runs during this pass
            // leaves its bit for the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CheckableItem viewModel = this.viewModel;
        // bit 0: view model changed, bit 1: full rebind
        final long changed = mDirtyFlags & 0x3L;
        // Example: right after construction the flags are 2, so changed is 2 with no view model
        // and titleText is set to null. A later setViewModel on clean flags gives 1, and the label
        // is read.
        if (changed != 0L && viewModel != null) {
            label = viewModel.getLabel();
        }
        if (changed != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, label);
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

    private PriceLabelBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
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
