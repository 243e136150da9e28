/*
 * Holds the views of a delivery day and time picker for other code to use. Thirteen slots are
 * gathered: twelve by id and the root by its binding tag. The private constructor passes twelve of
 * them to the superclass and keeps the root. With no bound expressions, executeBindings only
 * clears the dirty flag that invalidateAll sets to 1.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.app.farmaciasdelahorro.custombottomtimepicker.LoopView;

import mx.com.fahorro2.R;

public class DeliveryTimePickerBinding extends TimePickerBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Ids fill slots 1 to 12; slot 0 is left for the root, which mapBindings finds by its
        // binding tag.
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.cl_day_picker, 2);
        viewsWithIds.put(R.id.txt_select_day_of_delivery_hint, 3);
        viewsWithIds.put(R.id.btn_today, 4);
        viewsWithIds.put(R.id.btn_tomorrow, 5);
        viewsWithIds.put(R.id.separator, 6);
        viewsWithIds.put(R.id.cl_time_picker, 7);
        viewsWithIds.put(R.id.txt_select_time, 8);
        viewsWithIds.put(R.id.timer_catalog, 9);
        viewsWithIds.put(R.id.picker_hour, 10);
        viewsWithIds.put(R.id.picker_min, 11);
        viewsWithIds.put(R.id.txt_done, 12);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Dirty Flag
    private long pendingFlags = -1L;

    public DeliveryTimePickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has 13 entries, indices 0 to 12, so a new id must come with a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass consists only of clearing the flag under the shared
            // lock.
            pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses; any nonzero value makes hasPendingBindings
            // return true until the next pass.
            pendingFlags = 1L;
        }
        requestRebind();
    }
    private DeliveryTimePickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Order follows the superclass parameters: today and tomorrow buttons (4, 5), day and time
        // containers (2, 7), header (1), hour and minute LoopViews (10, 11), separator (6), timer
        // container (9), then the done, day-hint and time texts (12, 3, 8).
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[7]
                , (View) bindings[1]
                , (LoopView) bindings[10]
                , (LoopView) bindings[11]
                , (View) bindings[6]
                , (ConstraintLayout) bindings[9]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[8]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the binding tag that let mapBindings find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }
}
