/*
 * Binds a layout with a title, two action texts and a top view under a ConstraintLayout root,
 * without pushing any data into them. mapBindings gathers the marked views into an array. The
 * private constructor casts them for ThreeTextBinding, then tags the root and schedules the first
 * rebind.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class LabAppointmentBinding extends ThreeTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four ids fill slots 1 to 4, with the root in slot 0. This is why mapBindings is told to
     * expect 5 entries, and that count must grow with any added id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_half_round, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.btn_cancel_lab_options, 3);
        sViewsWithIds.put(R.id.btn_reschedule_app, 4);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public LabAppointmentBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings
                (bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LabAppointmentBinding(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        // Arguments follow the alphabetical order of the id names: btn_cancel_lab_options (3),
        // btn_reschedule_app (4), txt_title (2), then view_top_half_round (1).
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (View) bindings[1]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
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
