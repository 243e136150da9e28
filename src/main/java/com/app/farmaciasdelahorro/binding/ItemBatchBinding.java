/*
 * Shows a PromoItem in a row. bindModel stores the item and raises bit 0x1, invalidateAll raises
 * 0x2, and the next executeBindings copies the title and description into the two text views when
 * either bit is set.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.PromoItem;

import mx.com.fahorro2.R;

/**
 * Binds a PromoItem's name and label into textView2 and textView1. Slots 1 and 2 are found by their
 * layout tags, and slots 3 and 4 by id.
 */
public class ItemBatchBinding extends ProfileItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_batch, 3);
        sViewsWithIds.put(R.id.bottom_rule, 4);
    }

    public ItemBatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the text views at 1 and 2, and the id-mapped views at 3 and
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemBatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These tags are cleared once mapBindings has used them to find the two text views.
        this.textView2.setTag(null);
        this.textView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning overwrites any 0x1 already set, but 0x2 alone still rewrites both
                // texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void bindModel(@Nullable PromoItem Model) {
        // The field is written before the flag is raised, so the executeBindings that sees bit 0x1
        // reads this item.
        this.promoItem = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners are told about id 13 right away, but the views change only
        // when executeBindings runs.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a bindModel that
            // arrives mid-bind sets 0x1 again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromoItem Model = this.promoItem;
        // Mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the texts are written even with no model. After bindModel alone, 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {

                // data.name
                String DataName = null;
                // data.label
                String DataLabel = null;
                // data
                PromoItem data = null;

                data = (Model);
                // With a null item both strings stay null, and both text views receive null.
                if ((data) != (null)) {
                    DataName = (data).getTitle();
                    DataLabel = (data).getDescription();
                }

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, DataName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, DataLabel);


        }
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
