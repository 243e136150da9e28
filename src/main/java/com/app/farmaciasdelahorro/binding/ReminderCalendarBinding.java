/*
 * Builds the reminder calendar binding from a 13-slot array filled by mapBindings. Slot 0 is the
 * root, slot 1 a LinearLayout with no id entry, slot 2 the binding of the bottom_cart_view include
 * placed directly under the root, and slots 3 to 12 come from resource ids. The superclass
 * receives slots 2 to 12. The binding held in toolbar is registered as a child, so invalidateAll,
 * executeBindings and hasPendingBindings each forward to it after handling the local mDirtyFlags.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

import mx.com.fahorro2.R;

public class ReminderCalendarBinding extends CalendarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private final LinearLayout mContainerLayout;
    private long mDirtyFlags;

    static {
        // 13 matches the slot count passed to mapBindings; both must rise together when a view is
        // added.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Parent index 0 means the include sits directly under the root, and its binding lands in
        // slot 2.
        sIncludes.setIncludes(0, new String[] { "bottom_cart_view" }, new int[] { 2 }, new int[] { R.layout.bottom_cart_view });
        // View ids mapped to their index in the bindings array
        (sViewsWithIds = new SparseIntArray()).put(R.id.shimmer_reminder_list, 3);
        ReminderCalendarBinding.sViewsWithIds.put(R.id.cl_date_view, 4);
        ReminderCalendarBinding.sViewsWithIds.put(R.id.txt_reminder_date, 5);
        ReminderCalendarBinding.sViewsWithIds.put(R.id.txt_reminder_day, 6);
        // Slot 7 is cast to android.widget.CalendarView, so this id must stay on a view of that
        // type.
        ReminderCalendarBinding.sViewsWithIds.put(R.id.cv_date_picker, 7);
        ReminderCalendarBinding.sViewsWithIds.put(R.id.simpleSwipeRefreshLayout, 8);
        ReminderCalendarBinding.sViewsWithIds.put(R.id.rv_reminder, 9);
        ReminderCalendarBinding.sViewsWithIds.put(R.id.calendarArrowView, 10);
        ReminderCalendarBinding.sViewsWithIds.put(R.id.calendarArrowImageView, 11);
        ReminderCalendarBinding.sViewsWithIds.put(R.id.fb_add, 12);
    }

    public ReminderCalendarBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, ReminderCalendarBinding.sIncludes, ReminderCalendarBinding.sViewsWithIds));
    }

    private ReminderCalendarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 2 is cast to BottomCartViewBinding, and each remaining cast must match its view's
        // type, or construction fails with ClassCastException.
        super(bindingComponent, root, 1, (BottomCartViewBinding)bindings[2], (AppCompatImageView)bindings[11], (View)bindings[10], (ConstraintLayout)bindings[4], (CalendarView)bindings[7], (AppCompatImageView)bindings[12], (RecyclerView)bindings[9], (CustomShimmerView)bindings[3], (SwipeRefreshLayout)bindings[8], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[6]);
        this.mDirtyFlags = -1L;
        // Makes this binding the container of toolbar, so rebind requests from toolbar are
        // scheduled through this binding.
        this.setContainedBinding(this.toolbar);
        this.mRootLayout = (ConstraintLayout)bindings[0];
        this.mRootLayout.setTag((Object)null);
        // Slot 1 has no entry in sViewsWithIds and was found by its tag, which is cleared here.
        this.mContainerLayout = (LinearLayout)bindings[1];
        this.mContainerLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs toolbar's pending pass in the same call, after the local flag is already 0.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The included layout may still have pending bindings of its own
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Dirtying toolbar before requestRebind gives the scheduled pass child work to run.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }
}
