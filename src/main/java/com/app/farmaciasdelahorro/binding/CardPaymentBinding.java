/*
 * Binds the card payment form to the fields that AddressFormBinding2 holds. Unlike most bindings
 * here, its rebind pass writes text. mapBindings fills 16 slots. Slots 1 to 4 are text views that
 * have no id entry, so their tags are cleared after lookup. executeBindings reads and resets
 * mDirtyFlags under a lock, and only when bit 0 was set does it give the four labels their string
 * resources with an asterisk added. invalidateAll sets that bit and requests a pass, so every full
 * invalidation rewrites the labels.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

import mx.com.fahorro2.R;

public class CardPaymentBinding extends AddressFormBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids start at slot 5 because slots 0 to 4 are the root and four label views that have no id
     * entry in this map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.content_holder, 6);
        sViewsWithIds.put(R.id.til_card_no, 7);
        sViewsWithIds.put(R.id.et_card_number, 8);
        sViewsWithIds.put(R.id.til_expiry_date, 9);
        sViewsWithIds.put(R.id.et_expiry_date, 10);
        sViewsWithIds.put(R.id.til_cvv, 11);
        sViewsWithIds.put(R.id.et_cvv, 12);
        sViewsWithIds.put(R.id.til_card_name, 13);
        sViewsWithIds.put(R.id.et_card_name, 14);
        sViewsWithIds.put(R.id.txt_save_card, 15);
    }

    @NonNull
    private final ConstraintLayout rootLayout15;
    /**
     * -1L sets bit 0, so even before invalidateAll runs, the first pass would take the label
     * branch.
     */
    private long mDirtyFlags = -1L;

    public CardPaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, includes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared inside the lock, so an invalidation arriving during
            // the text writes is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Only bit 0 is tested, which invalidateAll sets. For example, a value of 1 writes all
        // four labels and a value of 0 writes none.
        final boolean dirty = (dirtyFlags & 1L) != 0L;
        if (dirty) {
            // Each label is its resource string with "*" appended, so a resource reading X shows
            // as X*. Resources are resolved from the view's own context, so locale changes are
            // picked up on the next pass.
            TextViewBindingAdapter.setText(headerText, headerText.getResources().getString(R.string.name_on_card) + "*");
            TextViewBindingAdapter.setText(hintText, hintText.getResources().getString(R.string.card_number) + "*");
            TextViewBindingAdapter.setText(errorText, errorText.getResources().getString(R.string.cvv) + "*");
            TextViewBindingAdapter.setText(actionText, actionText.getResources().getString(R.string.expiration) + "*");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private CardPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order. Slots 4, 1, 3 and 2 fill the four
        // label text views and slot 15 fills the last text view. Reordering these casts would swap
        // which label receives which string.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (CustomEditText) bindings[14], (CustomEditText) bindings[8], (CustomEditText) bindings[12], (CustomEditText) bindings[10], (View) bindings[5], (TextInputLayout) bindings[13], (TextInputLayout) bindings[7], (TextInputLayout) bindings[11], (TextInputLayout) bindings[9], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[15]);
        rootLayout15 = (ConstraintLayout) bindings[0];
        rootLayout15.setTag(null);
        // These four labels were found by tag rather than by id, so their tags are cleared once
        // the binding holds them.
        headerText.setTag(null);
        hintText.setTag(null);
        errorText.setTag(null);
        actionText.setTag(null);
        setRootTag(root);
        // Setting bit 0 here queues the first pass that writes the asterisked labels.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id counts as set even though no variable feeds the labels.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
