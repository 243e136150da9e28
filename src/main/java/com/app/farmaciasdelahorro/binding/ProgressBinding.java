/*
 * Wires a two-view layout, a LinearLayout root and a ProgressBar, with no variables. The
 * constructor passes the ProgressBar from slot 1 to the superclass, keeps the root privately, and
 * schedules one binding pass that only clears the dirty flag. Nothing here changes the bar itself.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class ProgressBinding extends LoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout progressContainer;

    private long mDirtyFlags;

    static {
        // Only the ProgressBar needs an id entry, while the root at slot 0 is found from its
        // binding tag.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.progress_bar, 1);
    }

    public ProgressBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, ProgressBinding.sIncludes, ProgressBinding.sViewsWithIds));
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ProgressBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Only slot 1 goes to the superclass; slot 0, the root LinearLayout, is kept in
        // progressContainer and has its binding tag cleared.
        super(bindingComponent, root, 0, (ProgressBar) bindings[1]);
        this.mDirtyFlags = -1L;
        (this.progressContainer = (LinearLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
