/*
 * Binds a product card layout of 26 indexed views to the CardActionBinding2 fields. These cover
 * cart add and remove controls, count and price texts, event and product images, and a Lottie
 * progress view. The public constructor has mapBindings collect the views, and the private one
 * casts each slot to the type its superclass expects and clears the tags on the card and the inner
 * layout. After that, only mDirtyFlags changes: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCategoryProductBinding extends CardActionBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives each view ID its index in the bindings array. Indices 0 and 1, the card and the inner
     * layout, are not listed, so mapBindings fills those slots from view tags rather than IDs. The
     * top index, 25, makes the size 26.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(mx.com.fahorro2.R.id.include_view_offer, 2);
        viewsWithIds.put(mx.com.fahorro2.R.id.cl_exclusive_online_bar, 3);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_exclusive_online_bar, 4);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_prescription, 5);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_holder, 6);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_product, 7);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_progress_bar, 8);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_event_one, 9);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_event_two, 10);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_category_name, 11);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_product_price, 12);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_product_price_old, 13);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_currency_label, 14);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_exclusive_hrs_label, 15);
        viewsWithIds.put(mx.com.fahorro2.R.id.low_inventory_warning, 16);
        viewsWithIds.put(mx.com.fahorro2.R.id.holder_add_to_cart, 17);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_add_to_cart, 18);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_remove_from_cart, 19);
        viewsWithIds.put(mx.com.fahorro2.R.id.holder_item_count, 20);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_remove, 21);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_cart_cnt, 22);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_add, 23);
        viewsWithIds.put(mx.com.fahorro2.R.id.img_sold_out, 24);
        viewsWithIds.put(mx.com.fahorro2.R.id.txt_added, 25);
    }

    public ItemCategoryProductBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }
    /**
     * Each slot is cast to the exact widget type declared in the layout, so a changed view type
     * there fails here with a ClassCastException during construction. For example, img_add_to_cart
     * is slot 18 and is cast to AppCompatButton, while img_add at slot 23 is an
     * AppCompatImageView.
     */
    private ItemCategoryProductBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // The tags on the two tag-found views served only to locate them and are cleared once
        // mapped. setRootTag then makes the root carry this binding.
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // Field initialization has already set mDirtyFlags to all ones before this body runs. This
        // call replaces that value with 0x1, so hasPendingBindings reports true until a rebind
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works here, because executeBindings tests no bit. The lock
                // keeps this write from interleaving with the read in hasPendingBindings.
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        // Nothing is bound from a variable, so a rebind only resets the flag to 0, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value and reports success, yet stores nothing, so a call has no
        // effect on the views.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable is registered, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
