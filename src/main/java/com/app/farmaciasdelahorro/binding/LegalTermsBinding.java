/*
 * Binds a legal-documents menu to OrderStatusBinding: four rows, each a container holding a text
 * view and an image, with a spacer view after each of the first three, plus one separator. Nothing
 * is bound from data. The binding maps the views once, then keeps a single dirty flag that
 * invalidateAll sets and executeBindings clears under the instance lock.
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

import mx.com.fahorro2.R;

public class LegalTermsBinding extends OrderStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 16 all come from ids, in row order: container, text, image, then spacer; slot
        // 0 is the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.separator, 1);
        sViewsWithIds.put(R.id.cl_legal, 2);
        sViewsWithIds.put(R.id.txt_legal, 3);
        sViewsWithIds.put(R.id.img_legal, 4);
        sViewsWithIds.put(R.id.view_space_legal, 5);
        sViewsWithIds.put(R.id.cl_notice_of_privacy, 6);
        sViewsWithIds.put(R.id.txt_notice_of_privacy, 7);
        sViewsWithIds.put(R.id.img_notice_of_privacy, 8);
        sViewsWithIds.put(R.id.view_space_notice_of_privacy, 9);
        sViewsWithIds.put(R.id.cl_terms_conditions_of_purchase, 10);
        sViewsWithIds.put(R.id.txt_terms_conditions_of_purchase, 11);
        sViewsWithIds.put(R.id.img_terms_conditions_of_purchase, 12);
        sViewsWithIds.put(R.id.view_space_terms_conditions_of_purchase, 13);
        sViewsWithIds.put(R.id.cl_terms_conditions_of_savings_wallet, 14);
        sViewsWithIds.put(R.id.txt_terms_conditions_of_savings_wallet, 15);
        sViewsWithIds.put(R.id.img_terms_conditions_of_savings_wallet, 16);
    }

    @NonNull
    private final ConstraintLayout rootView;
    private long dirtyFlags;

    public LegalTermsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root plus the sixteen id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes,
                sViewsWithIds));
    }

    private LegalTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed grouped by type: four containers, four images, the separator, four
        // texts and three spacers. Argument order therefore differs from slot order, so adding a
        // row means extending both the id table and this argument list.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[14]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[16]
                , (View) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[15]
                , (View) bindings[5]
                , (View) bindings[9]
                , (View) bindings[13]
        );
        // The all-ones -1 is replaced by bit 0 when invalidateAll runs at the end of the
        // constructor.
        this.dirtyFlags = -1L;
        this.rootView = (ConstraintLayout) bindings[0];
        // Only the root is cleared here because every other view was found by id rather than by
        // tag.
        this.rootView.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on the flag, so clearing it is the whole rebind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only dirty bit; requestRebind schedules the executeBindings pass that
            // clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Nothing is stored; any id is reported as set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field can dirty this binding.
        return false;
    }
}
