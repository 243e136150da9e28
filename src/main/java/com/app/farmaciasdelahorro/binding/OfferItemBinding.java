/*
 * Binds one offer row with no bound values. An image and a text are found by id into slots 1 and
 * 2, and the root comes from its binding tag in slot 0. All three go to the superclass, and
 * executeBindings only clears the flag that invalidateAll sets.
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

import mx.com.fahorro2.R;

public class OfferItemBinding extends IconRowBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 are filled by id; slot 0, the root, is found by its binding tag.
        viewsWithIds.put(R.id.img_offer_one, 1);
        viewsWithIds.put(R.id.txt_offer_one, 2);
    }

    // Dirty Flag
    private long pendingFlags = -1L;

    public OfferItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots match the root plus the two ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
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
            // Bit 1 is the only flag used; a pass clears it.
            pendingFlags = 1L;
        }
        requestRebind();
    }
    private OfferItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The root is passed to the superclass as rootLayout, and its binding tag is cleared on
        // the next line.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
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
        // No observable fields are tracked, so nothing here triggers a rebind.
        return false;
    }
}
