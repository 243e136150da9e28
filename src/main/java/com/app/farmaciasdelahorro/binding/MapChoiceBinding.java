package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

/**
 * Binding of bottom_sheet_choose_map (directions in Google Maps or Waze): no expressions, views
 * found by id.
 */
public class MapChoiceBinding extends ResidentRadioGroupBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rb_google_map, 1);
        viewsWithIds.put(R.id.rb_waze_map, 2);
        viewsWithIds.put(R.id.rg_choose_map, 3);
        viewsWithIds.put(R.id.txt_cancel_choose_map, 4);
        viewsWithIds.put(R.id.view_choose_map_divider, 5);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public MapChoiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private MapChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.RadioButton) bindings[1],
                (android.widget.RadioButton) bindings[2],
                (android.widget.RadioGroup) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (android.view.View) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
