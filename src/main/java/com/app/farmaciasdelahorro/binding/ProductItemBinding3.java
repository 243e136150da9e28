/*
 * Binds a product card whose only bound value is the product name. setViewModel stores a Product,
 * marks dirty bit 1 and requests a rebind; the next executeBindings reads getProductName and
 * writes it into textTwo. setVariable routes the viewModel id to setViewModel, and invalidateAll
 * marks bit 2, so the same text is rewritten on a full refresh. Of thirteen view slots, ten are
 * found by id and slots 0 to 2 (the card, the inner layout and the name text) by binding tags.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

import mx.com.fahorro2.R;

public class ProductItemBinding3 extends LoyaltyCardBinding5 {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Ten ids fill slots 3 to 12; slots 0 to 2 come from binding tags and have those tags
        // cleared in the constructor.
        viewsWithIds.put(R.id.include_view_offer, 3);
        viewsWithIds.put(R.id.img_prescription, 4);
        viewsWithIds.put(R.id.img_product, 5);
        viewsWithIds.put(R.id.img_event_one, 6);
        viewsWithIds.put(R.id.img_event_two, 7);
        viewsWithIds.put(R.id.txt_product_price, 8);
        viewsWithIds.put(R.id.txt_product_price_old, 9);
        viewsWithIds.put(R.id.txt_currency_label, 10);
        viewsWithIds.put(R.id.img_add_to_cart, 11);
        viewsWithIds.put(R.id.img_progress_bar, 12);
    }

    // Dirty Flag
    private long pendingFlags = -1L;

    public ProductItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable com.app.farmaciasdelahorro.model.Product model) {
        // The model is stored before the flag is raised, so any pass that sees the flag reads the
        // new model.
        this.model = model;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        // Tells property-change listeners on this binding that the value changed, before the
        // rebind is requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            // Reading and zeroing the flags together means a setViewModel that lands during the
            // pass keeps its bit for the next one.
            pendingFlags = 0;
        }
        com.app.farmaciasdelahorro.model.Product model = this.model;
        java.lang.String modelProductName = null;

        // Example: from a clean state setViewModel leaves the flags at 1, and 1 & 0x3 is 1, so the
        // name is read. After invalidateAll they are 2, which also passes the mask.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves modelProductName null, and textTwo is then set with null.
                if (model != null) {
                    // read model.getProductName()
                    modelProductName = model.getProductName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textTwo, modelProductName);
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
    private ProductItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // bindings[1], the inner ConstraintLayout, is passed before the CardView in bindings[0],
        // which is the root of the layout.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (CardView) bindings[0]
                , (Button) bindings[11]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (LottieAnimationView) bindings[12]
                , (View) bindings[3]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
        );
        this.rootLayout.setTag(null);
        // The card, the inner layout and textTwo were found by binding tags; clearing those tags
        // leaves only the root tag from setRootTag.
        this.cardView.setTag(null);
        this.textTwo.setTag(null);
        setRootTag(root);
        // The flags become 2, so the first pass writes the name even before any model is set; the
        // name is then null.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (mx.com.fahorro2.BR.viewModel == variableId) {
            setViewModel((com.app.farmaciasdelahorro.model.Product) variable);
        } else {
            // Any id other than viewModel returns false, which tells the caller this binding took
            // nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind here.
        return false;
    }
}
