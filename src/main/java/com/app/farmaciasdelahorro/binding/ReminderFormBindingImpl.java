/*
 * Binds the reminder form layout by finding 44 views by resource id and placing them in a 45-slot
 * array, with the root at slot 0. Those views are cast to their widget types and passed to the
 * parent class. The binding has no expressions or variables. invalidateAll sets the single dirty
 * bit and requests a rebind, and executeBindings just clears it, so hasPendingBindings is true
 * only between those two calls.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import mx.com.fahorro2.R;

public class ReminderFormBindingImpl extends CartSummaryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 44 come from this table. Each slot number must be unique and must fit below 45,
     * the array size passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Every bit is set at first, and the constructor's invalidateAll replaces that with 0x1.
     * Guarded by the instance lock.
     */
    private long mDirtyFlags = -1L;
    /**
     * Kept here, not passed to the parent, so the tag used to find it can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.txt_reminder_on_off, 1);
        sViewsWithIds.put(R.id.img_reminder_toggle, 2);
        sViewsWithIds.put(R.id.view_reminder_on_space, 3);
        sViewsWithIds.put(R.id.txt_medication_hint, 4);
        sViewsWithIds.put(R.id.txt_tablet_name, 5);
        sViewsWithIds.put(R.id.img_medicine_name_arrow, 6);
        sViewsWithIds.put(R.id.view_reminder_name_space, 7);
        sViewsWithIds.put(R.id.txt_medication_picture, 8);
        sViewsWithIds.put(R.id.img_medicine, 9);
        sViewsWithIds.put(R.id.view_add_reminder_space, 10);
        sViewsWithIds.put(R.id.reminderTypeHintTextView, 11);
        sViewsWithIds.put(R.id.cl_type_of_reminder, 12);
        sViewsWithIds.put(R.id.txt_reminder_type, 13);
        sViewsWithIds.put(R.id.view_reminder_type_space, 14);
        sViewsWithIds.put(R.id.txt_dosage_hint, 15);
        sViewsWithIds.put(R.id.cl_dosage, 16);
        sViewsWithIds.put(R.id.dosageTextView, 17);
        sViewsWithIds.put(R.id.view_select_dosage_space, 18);
        sViewsWithIds.put(R.id.txt_start_date_hint, 19);
        sViewsWithIds.put(R.id.txt_select_start_date, 20);
        sViewsWithIds.put(R.id.view_space_select_date, 21);
        sViewsWithIds.put(R.id.view_select_start_date, 22);
        sViewsWithIds.put(R.id.txt_dosage_start_time_hint, 23);
        sViewsWithIds.put(R.id.txt_start_time, 24);
        sViewsWithIds.put(R.id.view_start_time, 25);
        sViewsWithIds.put(R.id.txt_interval, 26);
        sViewsWithIds.put(R.id.img_minus, 27);
        sViewsWithIds.put(R.id.txt_interval_cnt, 28);
        sViewsWithIds.put(R.id.img_add, 29);
        sViewsWithIds.put(R.id.txt_dosage_timing_hint, 30);
        sViewsWithIds.put(R.id.txt_dosage_timing, 31);
        sViewsWithIds.put(R.id.view_space_dosage_time, 32);
        sViewsWithIds.put(R.id.txt_days_hint, 33);
        sViewsWithIds.put(R.id.txt_days, 34);
        sViewsWithIds.put(R.id.img_days, 35);
        sViewsWithIds.put(R.id.view_space_select_days, 36);
        sViewsWithIds.put(R.id.txt_duration_hint, 37);
        sViewsWithIds.put(R.id.cl_duration, 38);
        sViewsWithIds.put(R.id.txt_duration, 39);
        sViewsWithIds.put(R.id.view_tablet_name, 40);
        sViewsWithIds.put(R.id.view_dosage_timing, 41);
        sViewsWithIds.put(R.id.view_days, 42);
        sViewsWithIds.put(R.id.view_space_bottom, 43);
        sViewsWithIds.put(R.id.txt_edit, 44);
    }

    public ReminderFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 45 is the highest slot in the table, 44, plus one; the root fills slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    private ReminderFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slots. The ConstraintLayouts at slots
        // 16, 38 and 12 come first, and the fourteen plain View entries come last. A slot moved to
        // a position of a different type throws ClassCastException when the binding is built. The
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[42]
                , (android.view.View) bindings[41]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[43]
                , (android.view.View) bindings[32]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[36]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[40]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings matched to put the root at slot 0.
        this.mRootLayout.setTag(null);
        // Lets the binding be retrieved from the root view afterwards.
        setRootTag(root);
        // Raises the dirty bit, so a rebind is pending as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so a flag set from another thread cannot interleave with the clear in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Posts the pass instead of running it now; repeated calls before it runs lead to a single
        // pass.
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
        // No view needs updating; clearing under the same lock as invalidateAll keeps
        // hasPendingBindings consistent.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value and keeps neither.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks the binding dirty.
        return false;
    }
}
