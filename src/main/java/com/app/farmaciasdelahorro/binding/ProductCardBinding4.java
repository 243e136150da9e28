package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import mx.com.fahorro2.R;

/** The binding of dialog_offers_fragment (DataBinderMapperImpl names it): the product card and its other offers. */
public class ProductCardBinding4 extends ProductDetailBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_offer_product_name, 1);
        sViewsWithIds.put(R.id.card_offer_product, 2);
        sViewsWithIds.put(R.id.cl_offer_header, 3);
        sViewsWithIds.put(R.id.cl_offer_quantity, 4);
        sViewsWithIds.put(R.id.cl_offer_footer, 5);
        sViewsWithIds.put(R.id.img_offer_product, 6);
        sViewsWithIds.put(R.id.txt_offer_price_label, 7);
        sViewsWithIds.put(R.id.img_offer_minus, 8);
        sViewsWithIds.put(R.id.img_offer_plus, 9);
        sViewsWithIds.put(R.id.cl_offer_add, 10);
        sViewsWithIds.put(R.id.img_offer_prescription, 11);
        sViewsWithIds.put(R.id.img_offer_one, 12);
        sViewsWithIds.put(R.id.lottie_offer_loader, 13);
        sViewsWithIds.put(R.id.img_offer_close, 14);
        sViewsWithIds.put(R.id.rv_more_offers, 15);
        sViewsWithIds.put(R.id.txt_offer_final_price, 16);
        sViewsWithIds.put(R.id.txt_offer_old_price, 17);
        sViewsWithIds.put(R.id.txt_offer_discount, 18);
        sViewsWithIds.put(R.id.txt_offer_brand, 19);
        sViewsWithIds.put(R.id.txt_offer_quantity, 20);
        sViewsWithIds.put(R.id.txt_offer_unit_price, 21);
        sViewsWithIds.put(R.id.txt_offer_in_cart, 22);
        sViewsWithIds.put(R.id.img_offer_two, 23);
    }

    public ProductCardBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (CardView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[9]
                , (ConstraintLayout) bindings[10]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[12]
                , (LottieAnimationView) bindings[13]
                , (AppCompatImageView) bindings[14]
                , (RecyclerView) bindings[15]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[22]
                , (AppCompatImageView) bindings[23]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
