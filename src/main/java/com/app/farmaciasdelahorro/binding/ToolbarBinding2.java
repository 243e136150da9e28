/*
 * Wires a six-slot layout with no variables. mapBindings finds five views by id and the root by
 * its tag, the private constructor casts them into the superclass's fields, and the root
 * ConstraintLayout is kept privately. Binding passes only clear the dirty flag, so these views are
 * not written here.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class ToolbarBinding2 extends HeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    static {
        // Ids take slots 1 to 5 in order, and slot 0 is the root.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.logo, 1);
        ToolbarBinding2.sViewsWithIds.put(R.id.title, 2);
        ToolbarBinding2.sViewsWithIds.put(R.id.badge, 3);
        ToolbarBinding2.sViewsWithIds.put(R.id.img_close, 4);
        ToolbarBinding2.sViewsWithIds.put(R.id.bottom_line, 5);
    }

    public ToolbarBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, ToolbarBinding2.sIncludes, ToolbarBinding2.sViewsWithIds));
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
            // A single bit is enough, since any non-zero value makes hasPendingBindings report
            // true until the next pass.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ToolbarBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Slots reach the superclass out of order, for example slot 3 first as a text view and
        // slot 5 as a plain View, so each cast must match its parameter position.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (View) bindings[5], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as set, and there is no variable field to store it in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
