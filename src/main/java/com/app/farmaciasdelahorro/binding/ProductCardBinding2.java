/*
 * Resolves 28 view slots once, hands them to the ProductDetailBinding constructor, then drives its
 * one bound text through dirty flags. setProduct stores the product, sets flag 0x1 and requests a
 * rebind; invalidateAll sets flag 0x2. executeBindings later snapshots and clears the flags under
 * the lock, and it writes the text when either flag is set, reading whatever product is stored at
 * that moment, including none.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

/**
 * Card binding for one product. Only the product's name is bound, into totalLabel (the tagged text
 * at the card's top); every other view is looked up once and never updated here.
 */
public class ProductCardBinding2 extends ProductDetailBinding  {

private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
private static final android.util.SparseIntArray sViewsWithIds;
static {
    sIncludes = null;
    // Ids map to slots 3 to 27; slots 0, 1 and 2 have no id entry here and are filled by
    // mapBindings from the root and the other views it finds itself.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(mx.com.fahorro2.R.id.include_view_offer, 3);
    sViewsWithIds.put(mx.com.fahorro2.R.id.img_select, 4);
    sViewsWithIds.put(mx.com.fahorro2.R.id.cl_exclusive_online_bar, 5);
    sViewsWithIds.put(mx.com.fahorro2.R.id.img_exclusive_online_bar, 6);
    sViewsWithIds.put(mx.com.fahorro2.R.id.img_prescription, 7);
    sViewsWithIds.put(mx.com.fahorro2.R.id.img_product, 8);
    sViewsWithIds.put(mx.com.fahorro2.R.id.cl_exclusive_hrs, 9);
    sViewsWithIds.put(mx.com.fahorro2.R.id.txt_exclusive_hrs_label, 10);
    sViewsWithIds.put(mx.com.fahorro2.R.id.img_event_one, 11);
    sViewsWithIds.put(mx.com.fahorro2.R.id.img_event_two, 12);
    sViewsWithIds.put(mx.com.fahorro2.R.id.txt_product_price, 13);
    sViewsWithIds.put(mx.com.fahorro2.R.id.txt_product_price_old, 14);
    sViewsWithIds.put(mx.com.fahorro2.R.id.txt_currency_label, 15);
    sViewsWithIds.put(mx.com.fahorro2.R.id.holder_add_to_cart, 16);
    sViewsWithIds.put(mx.com.fahorro2.R.id.img_add_to_cart, 17);
    sViewsWithIds.put(mx.com.fahorro2.R.id.img_remove_from_cart, 18);
    sViewsWithIds.put(mx.com.fahorro2.R.id.img_sold_out, 19);
    sViewsWithIds.put(mx.com.fahorro2.R.id.holder_item_count, 20);
    sViewsWithIds.put(mx.com.fahorro2.R.id.img_remove, 21);
    sViewsWithIds.put(mx.com.fahorro2.R.id.txt_cart_cnt, 22);
    sViewsWithIds.put(mx.com.fahorro2.R.id.img_add, 23);
    sViewsWithIds.put(mx.com.fahorro2.R.id.txt_added, 24);
    sViewsWithIds.put(mx.com.fahorro2.R.id.img_progress_bar, 25);
    sViewsWithIds.put(mx.com.fahorro2.R.id.low_inventory_warning, 26);
    sViewsWithIds.put(mx.com.fahorro2.R.id.separator1, 27);
}

public ProductCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 28 is the slot count: the 25 id entries plus slots 0, 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
}
private ProductCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the parent's parameter type at that position, and slot order is not
    // parameter order: for example, slot 9 (cl_exclusive_hrs) comes first and slot 5 second, so
    // renumbering the id map means updating these indices too.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
        , (android.widget.Button) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (com.airbnb.lottie.LottieAnimationView) bindings[25]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (android.widget.Button) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (android.view.View) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (android.view.View) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        );
    // Resets the tags of these three views to null once the fields hold them; setRootTag then
    // records this binding on the root view.
    this.rootLayout.setTag(null);
    this.cardView.setTag(null);
    this.totalLabel.setTag(null);
    setRootTag(root);
    // Schedules the first bind; with flag 0x2 set, executeBindings writes to totalLabel even when
    // no product has been set, passing it null.
    invalidateAll();
}
@Override
public void invalidateAll() {
    synchronized(this) {
            // Assigning 0x2 replaces any pending product bit rather than adding to it, but the 0x3
            // mask in executeBindings covers both bits, so the stored product is still applied.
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
public void setProduct(com.app.farmaciasdelahorro.model.Product Product) {
    this.mProduct = Product;
    synchronized(this) {
        // Sets bit 0x1 to mark the product as changed; several calls before one rebind merge into
        // that single bit, so only the last product stored is applied.
        mDirtyFlags |= 0x1L;
    }
    // 8 is the binding id of the product variable
    notifyPropertyChanged(8);
    // requestRebind defers the work, so the text changes only when executeBindings runs later.
    super.requestRebind();
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and then zeroes the flags under the lock, so a change that arrives during binding
    // sets fresh bits and leads to another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String productTotalPrice = null;
    com.app.farmaciasdelahorro.model.Product product = this.mProduct;
    // 0x3 covers both bits: after setProduct alone dirtyFlags is 0x1, and after invalidateAll it
    // is 0x2. Both 0x1 & 0x3 and 0x2 & 0x3 are nonzero, so either path updates the text, while 0
    // writes nothing.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null product leaves productTotalPrice null, which is still passed to setText, so the
        // label loses the previous name rather than keeping it.
        if (product != null) {
            // read product.name
            productTotalPrice = product.getName();
        }


        // read androidx.databinding.adapters.TextViewBindingAdapter.setText(totalLabel, productTotalPrice)
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalLabel, productTotalPrice);
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): product
    flag 1 (0x2L): null
  flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR names no id for this layout's variable, so no id sets it.
        return false;
    }

    /**
     * Returns false because this binding observes no fields; the constructor passes 0 as the local
     * field count.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
