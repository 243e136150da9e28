package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

/**
 * The due-reminder sheet (bottom_sheet_medicine_reminder) on ImageTextRowBinding2's fields: images
 * 1-9 are img_alarm, img_medicine, img_next, img_skip, img_snooze, img_tablet, img_take, img_time
 * and iv_close; texts 1-8 txt_date, txt_medicine_name, txt_reminder_label, txt_skip, txt_snooze,
 * txt_tablet_count, txt_take and txt_time; views 1-3 view_details, view_actions_top and
 * view_actions_bottom. It binds views only.
 */
public class ReminderItemBinding extends ImageTextRowBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    static {
        // Slots 1 to 20 in layout order; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.txt_date, 2);
        sViewsWithIds.put(R.id.img_alarm, 3);
        sViewsWithIds.put(R.id.txt_time, 4);
        sViewsWithIds.put(R.id.img_medicine, 5);
        sViewsWithIds.put(R.id.txt_medicine_name, 6);
        sViewsWithIds.put(R.id.img_tablet, 7);
        sViewsWithIds.put(R.id.txt_tablet_count, 8);
        sViewsWithIds.put(R.id.img_next, 9);
        sViewsWithIds.put(R.id.view_details, 10);
        sViewsWithIds.put(R.id.txt_reminder_label, 11);
        sViewsWithIds.put(R.id.view_actions_top, 12);
        sViewsWithIds.put(R.id.img_skip, 13);
        sViewsWithIds.put(R.id.txt_skip, 14);
        sViewsWithIds.put(R.id.img_snooze, 15);
        sViewsWithIds.put(R.id.txt_snooze, 16);
        sViewsWithIds.put(R.id.img_take, 17);
        sViewsWithIds.put(R.id.txt_take, 18);
        sViewsWithIds.put(R.id.img_time, 19);
        sViewsWithIds.put(R.id.view_actions_bottom, 20);
    }

    public ReminderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ReminderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[15]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[17]
                , (AppCompatImageView) bindings[19]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[4]
                , (View) bindings[10]
                , (View) bindings[12]
                , (View) bindings[20]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
