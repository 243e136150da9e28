/*
 * Shows a medicine image, a Lottie progress animation and a title taken from a Product through
 * ItemDetailBinding. setItem stores the product and sets bit 0, and invalidateAll sets bit 1;
 * executeBindings copies and clears the flags, then writes the product's name to the title when
 * either bit was set. The title is the only view whose content changes.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

import app.search.model.Product;
import mx.com.fahorro2.R;

public class MedicineBinding extends ItemDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 and 3 come from ids; slot 1, the title, has no id and is found by tag, which is
        // why its tag is cleared below.
        sparseIntArray.put(R.id.img_medicine, 2);
        sViewsWithIds.put(R.id.img_progress_bar, 3);
    }

    @NonNull
    private final ConstraintLayout rootView;
    private long dirtyFlags;

    public MedicineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private MedicineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (LottieAnimationView) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        // -1 is only transient: invalidateAll, at the end of the constructor, leaves just bit 1
        // set, so the first pass writes the title even before setItem runs.
        this.dirtyFlags = -1L;
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag((Object)null);
        this.txt_first_title.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable Product Item) {
        // The product is stored before the flag is set, so a rebind triggered by the flag sees the
        // new value.
        this.mItem = Item;
        synchronized (this) {
            // OR keeps a pending invalidation: if bit 1 is already set, the flags become 3 and
            // both causes are handled in one pass.
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of property id 23 before scheduling the rebind.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String name = null;
        // mItem is read once, so the whole pass uses the same product even if setItem runs
        // meanwhile.
        Product product = this.mItem;
        // Bit 0: item changed, bit 1: full invalidation
        long changed = dirtyFlags2 & 3L;
        // A null product leaves name null, so the title is cleared rather than left stale; for
        // example, setItem(null) gives flags 1, changed is 1, and setText receives null.
        if (changed != 0L && product != null) {
            name = product.getName();
        }
        // With no relevant bit set, the title is left untouched.
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.txt_first_title, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 alone and drops any pending bit 0; executeBindings still reads the
            // current mItem, so nothing is lost.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR names no id for this layout's variable, so no id sets it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; the title changes only through setItem or invalidateAll.
        return false;
    }
}
