/*
 * Binds an appointment card layout to a holder of its views, with no data expressions to evaluate.
 * The public constructor has mapBindings walk the view tree and fill a 17-slot array: slot 0 holds
 * the root and slots 1 to 16 come from the id table. The private constructor then hands each slot,
 * cast to its widget type, to the superclass. The dirty flags only mark that a first bind is
 * pending: invalidateAll sets them, hasPendingBindings reports them, and executeBindings clears
 * them without touching any view.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class AppointmentCardBinding2 extends CheckoutBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the bindings array. These numbers must match the indexes
     * read in the private constructor, so a new view needs an entry in both places.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x2, so a
     * binding is pending from the moment the object exists.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.txt_store_name, 1);
        sViewsWithIds.put(R.id.img_available, 2);
        sViewsWithIds.put(R.id.txt_available, 3);
        sViewsWithIds.put(R.id.dot_two, 4);
        sViewsWithIds.put(R.id.txt_store_distance, 5);
        sViewsWithIds.put(R.id.dot_three, 6);
        sViewsWithIds.put(R.id.txt_doctor_name, 7);
        sViewsWithIds.put(R.id.img_time, 8);
        sViewsWithIds.put(R.id.txt_store_time, 9);
        sViewsWithIds.put(R.id.dot_one, 10);
        sViewsWithIds.put(R.id.txt_store_open_close, 11);
        sViewsWithIds.put(R.id.txt_book_appointment, 12);
        sViewsWithIds.put(R.id.img_telemedicine, 13);
        sViewsWithIds.put(R.id.img_call, 14);
        sViewsWithIds.put(R.id.img_direction, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public AppointmentCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, sViewsWithIds));
    }

    private AppointmentCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order; for example, slot
        // 10 is passed first. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0, (View) bindings[10], (View) bindings[6], (View) bindings[4], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[8], (ProgressBar) bindings[16], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[9]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so clearing it is safe, and
        // setRootTag then links the root view back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later frame rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as set without storing anything, because this binding keeps no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
