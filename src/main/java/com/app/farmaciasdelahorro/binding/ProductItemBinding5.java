/*
 * Binds a product card layout and writes the bound product's name into one text view. mapBindings
 * fills 26 slots: slots 3 to 25 come from the id table, and slots 0 to 2 come from the tags of the
 * views that take bound values. bindModel stores the product, sets dirty bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock,
 * then sets the name text when either bit was set. Callers must use bindModel, because setVariable
 * accepts no id.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

import mx.com.fahorro2.R;

public class ProductItemBinding5 extends ProductCardBinding8 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The id table starts at slot 3 because slots 0 to 2 are located through binding tags instead
     * of ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits stay set until the constructor's invalidateAll leaves 0x2, which forces the first
     * executeBindings to write the name.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.include_view_offer, 3);
        sViewsWithIds.put(R.id.cl_exclusive_online_bar, 4);
        sViewsWithIds.put(R.id.img_exclusive_online_bar, 5);
        sViewsWithIds.put(R.id.img_prescription, 6);
        sViewsWithIds.put(R.id.img_product, 7);
        sViewsWithIds.put(R.id.img_event_one, 8);
        sViewsWithIds.put(R.id.img_event_two, 9);
        sViewsWithIds.put(R.id.txt_product_price, 10);
        sViewsWithIds.put(R.id.txt_product_price_old, 11);
        sViewsWithIds.put(R.id.txt_currency_label, 12);
        sViewsWithIds.put(R.id.low_inventory_warning, 13);
        sViewsWithIds.put(R.id.txt_exclusive_hrs_label, 14);
        sViewsWithIds.put(R.id.img_subscribe, 15);
        sViewsWithIds.put(R.id.holder_add_to_cart, 16);
        sViewsWithIds.put(R.id.img_add_to_cart, 17);
        sViewsWithIds.put(R.id.img_remove_from_cart, 18);
        sViewsWithIds.put(R.id.holder_item_count, 19);
        sViewsWithIds.put(R.id.img_remove, 20);
        sViewsWithIds.put(R.id.txt_cart_cnt, 21);
        sViewsWithIds.put(R.id.img_add, 22);
        sViewsWithIds.put(R.id.img_sold_out, 23);
        sViewsWithIds.put(R.id.txt_added, 24);
        sViewsWithIds.put(R.id.img_progress_bar, 25);
    }

    public ProductItemBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, INCLUDES, sViewsWithIds));
    }

    private ProductItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[1], (CardView) bindings[0], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[19], (AppCompatImageView) bindings[22], (Button) bindings[17], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7], (LottieAnimationView) bindings[25], (AppCompatImageView) bindings[20], (Button) bindings[18], (AppCompatButton) bindings[23], (Button) bindings[15], (View) bindings[3], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11]);
        // The three tagged views had their binding tags read by mapBindings. Clearing the tags
        // here keeps each view from being mapped twice.
        this.layout2.setTag(null);
        this.cardView1.setTag(null);
        this.textView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void bindModel(@Nullable com.app.farmaciasdelahorro.model.Product Model) {
        // The field is written before the flag. The flag is set under the lock, so
        // executeBindings, which reads the flags under the same lock, sees the new bit together
        // with the product.
        this.product = Model;
        synchronized (this) {
            // OR keeps any bits already pending, such as 0x2 from invalidateAll, so they are not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a bit that bindModel sets
            // after this point waits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelProductName = null;
        com.app.farmaciasdelahorro.model.Product Model = product;
        // The mask covers both bits: 0x1 from bindModel and 0x2 from invalidateAll. For example,
        // right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the text is written.
        // Later, a bindModel call gives 0x1, and 0x1 & 0x3 = 1.
        long modelDirtyFlags = dirtyFlags & 0x3L;
        if (modelDirtyFlags != 0) {
            // With no product set, the name stays null and the text view receives null.
            if (Model != null) {
                modelProductName = Model.getProductName();
            }
        }
        if (modelDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.textView7, modelProductName);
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
