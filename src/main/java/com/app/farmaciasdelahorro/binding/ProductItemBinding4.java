/*
 * Resolves the 20 views of a product item layout and passes them to the ConfirmationBinding
 * parent. These cover the image, prescription badge, name, current and old price, add-to-cart
 * controls with an item counter, and the availability and progress indicators. The root at slot 0
 * is handed to the parent rather than kept in a local field. The constructor clears the tag of the
 * parent's layoutMiddle view before storing this binding on root. No variables are declared, so
 * invalidateAll (bit 0x2) and executeBindings only cycle the dirty flags.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

public class ProductItemBinding4 extends ConfirmationBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put( mx.com.fahorro2.R.id.cl_main, 1 );
        viewIds.put( mx.com.fahorro2.R.id.img_product, 2 );
        viewIds.put( mx.com.fahorro2.R.id.img_required_prescription, 3 );
        viewIds.put( mx.com.fahorro2.R.id.txt_product_name, 4 );
        viewIds.put( mx.com.fahorro2.R.id.txt_product_price, 5 );
        viewIds.put( mx.com.fahorro2.R.id.txt_product_price_old, 6 );
        viewIds.put( mx.com.fahorro2.R.id.txt_currency_label, 7 );
        viewIds.put( mx.com.fahorro2.R.id.txt_add, 8 );
        viewIds.put( mx.com.fahorro2.R.id.holder_add_to_cart, 9 );
        viewIds.put( mx.com.fahorro2.R.id.img_add_to_cart, 10 );
        viewIds.put( mx.com.fahorro2.R.id.holder_item_count, 11 );
        viewIds.put( mx.com.fahorro2.R.id.img_remove, 12 );
        viewIds.put( mx.com.fahorro2.R.id.txt_cart_cnt, 13 );
        viewIds.put( mx.com.fahorro2.R.id.img_add, 14 );
        viewIds.put( mx.com.fahorro2.R.id.txt_added, 15 );
        viewIds.put( mx.com.fahorro2.R.id.txt_product_not_available, 16 );
        viewIds.put( mx.com.fahorro2.R.id.img_progress_bar, 17 );
        viewIds.put( mx.com.fahorro2.R.id.bl_start, 18 );
        viewIds.put( mx.com.fahorro2.R.id.bottom_line, 19 );
    }

    public ProductItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 20 slots: the root at 0, then the 19 ids of viewIds at 1 to 19.
        this( bindingComponent, root, mapBindings( bindingComponent, root, 20, includes, viewIds ) );
    }


    private ProductItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // bindings[18] is cast to the Material BaselineLayout class, so the element with id
        // bl_start must be that class or construction fails with ClassCastException. The two
        // add-to-cart ids differ in type: slot 10 must be an AppCompatButton, while slot 14 is an
        // image view.
        super( bindingComponent, root, 0
                , (com.google.android.material.internal.BaselineLayout) bindings[18]
                , (android.view.View) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // This is the only view besides root whose tag the constructor touches; it is reset once
        // mapBindings has finished reading the layout.
        this.layoutMiddle.setTag( null );
        setRootTag( root );
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag this class ever sets; nothing in it sets bit 0x1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id and value are accepted: nothing is stored and the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
