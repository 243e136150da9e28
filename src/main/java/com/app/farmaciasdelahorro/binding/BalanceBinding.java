/*
 * Shows one loyalty transaction as four texts. executeBindings reads the handler's points, type,
 * ticket number and amount and writes them into four text views held by the superclass, but only
 * when dirty bit 1 or 2 is set. The txt_balance view is found by id into slot 5, while slots 0 to
 * 4 come from binding tags, which the private constructor then clears. invalidateAll marks bit 2
 * and schedules a pass, and each pass takes and resets the flags under one lock.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mx.com.fahorro2.R;

public class BalanceBinding extends PriceDetailsBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds  = new SparseIntArray();

    static {
        // Only slot 5 of the six is mapped by id; the root and the four bound texts are found by
        // their binding tags.
        viewsWithIds.put(R.id.txt_balance, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Dirty Flag
    private long pendingFlags = -1L;

    public BalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a bit set while the texts
            // are being applied stays set for the next pass instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.String handlerTypeGetActualSaldo = null;
        // handler is copied into a local once, so both blocks below use the same object even if
        // the field changes during the pass.
        app.loyalty.model.LoyaltyTransaction handler = this.handler;
        java.lang.String handlerTypeGetAddPoints = null;
        java.lang.String handlerGetSaldo = null;
        java.lang.String handlerTypeGetUsedPoints = null;

        // Example: after invalidateAll the flags are 2, and 2 & 0x3 is 2, so the getters are read
        // here and the texts are written below.
        if ((dirtyFlags & 0x3L) != 0) {



                // Going by the getters rather than the local names: getPoints feeds valueText,
                // getType feeds labelText, getTicketNumber feeds subtitleText and getAmount
                // feeds footerText.
                if (handler != null) {
                    // read handler.getPoints()
                    handlerTypeGetAddPoints = handler.getPoints();
                    // read handler.getType()
                    handlerGetSaldo = handler.getType();
                    // read handler.getTicketNumber()
                    handlerTypeGetUsedPoints = handler.getTicketNumber();
                    // read handler.getAmount()
                    handlerTypeGetActualSaldo = handler.getAmount();
                }
        }
        // Uses the same mask as the read block, so the texts are written exactly when the getters
        // ran. With a null handler, all four locals stay null and each text view is given null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.footerText, handlerTypeGetActualSaldo);
            TextViewBindingAdapter.setText(this.labelText, handlerGetSaldo);
            TextViewBindingAdapter.setText(this.subtitleText, handlerTypeGetUsedPoints);
            TextViewBindingAdapter.setText(this.valueText, handlerTypeGetAddPoints);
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
            pendingFlags = 2L;
        }
        requestRebind();
    }
    private BalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // bindings[5] (txt_balance) is the first argument; the four tagged texts in slots 1 to 4
        // follow in the order the superclass declares them.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These four views carried binding tags for mapBindings; clearing them leaves only the
        // root tag set by setRootTag.
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 and schedules the first pass, so the four texts are filled before
        // the row is first drawn.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched here, so this never triggers a rebind.
        return false;
    }
}
