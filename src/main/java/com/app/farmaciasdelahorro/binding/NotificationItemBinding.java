/*
 * Binds a notification row. setItem stores a Notification2 and marks bit 0 dirty, and
 * executeBindings later copies the item's message into subtitleText. Dirty bits live in
 * mDirtyFlags and are guarded by this object's lock, and invalidateAll sets bit 1 to force a full
 * pass. mapBindings fills a five-slot array from the id table and from tagged views, and the
 * private constructor casts those slots into the superclass fields.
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

import com.app.farmaciasdelahorro.model.Notification2;

import mx.com.fahorro2.R;

public class NotificationItemBinding extends ItemDetailBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Three views are found by id at slots 2, 3 and 4, while slots 0 and 1 have no id entry
        // and are located through their binding tags.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.img_delete_notification, 2);
        NotificationItemBinding.sViewsWithIds.put(R.id.txt_date_time, 3);
        NotificationItemBinding.sViewsWithIds.put(R.id.view_space_reminder_item, 4);
    }

    public NotificationItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, NotificationItemBinding.sIncludes, NotificationItemBinding.sViewsWithIds));
    }

    @Override
    public void setItem(@Nullable final Notification2 item) {
        this.item = item;
        synchronized (this) {
            // OR-ing keeps any bit already pending, so an earlier full-rebind request is not lost.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String mbgText = null;
        long mDirtyFlags;
        synchronized (this) {
            // The snapshot and the clear happen under one lock, so a setItem that lands after this
            // point sets a fresh bit and is handled by the next pass instead of being wiped.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Notification2 item = this.item;
        // bit 0: item changed, bit 1: full rebind
        final long changed = mDirtyFlags & 0x3L;
        // A null item leaves the text null. For example, the first pass after construction sees
        // flags 2, so the subtitle is set to null until setItem supplies a message.
        if (changed != 0L && item != null) {
            mbgText = item.getMsg();
        }
        if (changed != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, mbgText);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private NotificationItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (View) bindings[4]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR names no id for this layout's variable, so no id sets it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
