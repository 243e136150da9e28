/*
 * Holds the views of a verified-message screen whose root is a ScrollView. Five views (a
 * separator, an image and three texts) are found by id into slots 1 to 5 and passed to the
 * superclass, while the root comes from its binding tag in slot 0. With nothing bound,
 * executeBindings only clears the flag that invalidateAll sets.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import mx.com.fahorro2.R;

public class VerifiedMessageBinding2 extends CouponBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Ids fill slots 1 to 5; slot 0, the root, is found by its binding tag.
        viewsWithIds.put(R.id.separator, 1);
        viewsWithIds.put(R.id.img_verified, 2);
        viewsWithIds.put(R.id.txt_fragment, 3);
        viewsWithIds.put(R.id.txt_message, 4);
        viewsWithIds.put(R.id.txt_sign_ins, 5);
    }

    // views
    @NonNull
    private final ScrollView scrollRoot;
    // Dirty Flag
    private long pendingFlags = -1L;

    public VerifiedMessageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the ScrollView root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            // Bit 1 is the only flag used; a pass resets it to zero.
            pendingFlags = 1L;
        }
        requestRebind();
    }
    private VerifiedMessageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The image (2) comes before the separator (1), followed by the three texts in slot order.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (View) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
        );
        // The root is cast to ScrollView, so a layout with a different root type throws
        // ClassCastException here.
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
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
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }
}
