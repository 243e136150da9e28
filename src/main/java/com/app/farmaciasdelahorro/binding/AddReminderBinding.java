/*
 * Binds a reminder detail layout of 40 views to the fields of DetailScreenBinding, with no data
 * variables and no bound text. The public constructor has mapBindings walk the inflated view tree
 * into a 40-slot array, and the private one casts the slots and passes them up in the superclass's
 * parameter order before tagging the root and invalidating. The rebind cycle only moves one dirty
 * bit: invalidateAll sets it and schedules a pass, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class AddReminderBinding extends DetailScreenBinding {

    /**
     * With no included layouts, mapBindings places views only through the id map below or through
     * view tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout, so
     * the ids take slots 1 to 39.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number here must match the index the private constructor casts; changing one
        // side alone hands the superclass the wrong view or throws a ClassCastException.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.txt_dosage_start_time_hint, 22);
        sViewsWithIds.put(R.id.txt_start_time, 23);
        sViewsWithIds.put(R.id.view_start_time, 24);
        sViewsWithIds.put(R.id.txt_interval, 25);
        sViewsWithIds.put(R.id.txt_interval_cnt, 26);
        sViewsWithIds.put(R.id.txt_dosage_timing_hint, 27);
        sViewsWithIds.put(R.id.txt_dosage_timing, 28);
        sViewsWithIds.put(R.id.view_space_dosage_time, 29);
        sViewsWithIds.put(R.id.txt_days_hint, 30);
        sViewsWithIds.put(R.id.txt_days, 31);
        sViewsWithIds.put(R.id.img_days, 32);
        sViewsWithIds.put(R.id.view_space_select_days, 33);
        sViewsWithIds.put(R.id.txt_duration_hint, 34);
        sViewsWithIds.put(R.id.cl_duration, 35);
        sViewsWithIds.put(R.id.txt_duration, 36);
        sViewsWithIds.put(R.id.view_space_bottom, 37);
        sViewsWithIds.put(R.id.txt_delete, 38);
        sViewsWithIds.put(R.id.txt_edit, 39);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AddReminderBinding(DataBindingComponent bindingComponent, View root) {
        // 40 is the array size: the root in slot 0 plus 39 id slots, so a new id entry needs a
        // larger count or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private AddReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; the views follow the superclass constructor's
        // order rather than slot order, so slot 16 comes first and slot 24 last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[24]
            );
        // Slot 0 is the root ConstraintLayout, the one view in the array without an id entry.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view, leaving the tag free.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, narrowing them to 0x1 and
        // scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this layout uses; it keeps hasPendingBindings true until a
                // pass clears it.
                this.mDirtyFlags = 0x1L;
        }
        // Schedules the pass instead of running it now, so several invalidations before the next
        // frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones starting value if a caller asks
            // before the constructor finishes.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only clears the flags, and hasPendingBindings stays
            // false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for every id, so a caller sees each call as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields no change report can reach here, and false means none ever
        // schedules a rebind.
        return false;
    }
}
