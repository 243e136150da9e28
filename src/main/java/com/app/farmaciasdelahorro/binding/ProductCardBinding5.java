/*
 * Fills sixteen view slots of a ReminderCardBinding product card, with the CardView root in slot
 * 0, and binds a single Product variable. setViewModel stores the product, marks flag 0x1,
 * notifies listeners and requests a rebind; executeBindings later copies and clears the flags
 * under the lock and rewrites the text when either low flag bit is set. The constructor clears the
 * card and text view tags, registers the binding on the root and sets flag 0x2 so the first bind
 * writes the text.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

/**
 * Binds a Product into a ReminderCardBinding layout. Only textViewRemindPrice is written, and it receives
 * the product name.
 */
public class ProductCardBinding5 extends ReminderCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 15 are found by view id. Slot 0 is the card root. Slot 1 is not listed and is
        // the tagged textViewRemindPrice.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(mx.com.fahorro2.R.id.cl_product, 2);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_prescription, 3);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_select, 4);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_product, 5);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_promotion_tag, 6);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_product_price, 7);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_product_price_old, 8);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_currency_label, 9);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_add_to_cart, 10);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_favorite, 11);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_progress_bar, 12);
        sViewsWithIds.put(mx.com.fahorro2.R.id.cv_loyalty_offer, 13);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_loyalty_offer, 14);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_loyalty_offer, 15);
    }

    public ProductCardBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is one more than the highest slot, 15, so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ProductCardBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout or construction throws
        // ClassCastException; for example slot 10 (img_add_to_cart) must be a Button and slot 12 a
        // LottieAnimationView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.Button) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The root and slot 1 were found by their layout tags, so those tags are cleared once the
        // views are mapped.
        this.cardView.setTag(null);
        this.textViewRemindPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setViewModel(com.app.farmaciasdelahorro.model.Product ViewModel) {
        // Stored before the flag is set so the next executeBindings reads the new product.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies the binding's own property callbacks with id 8; the rebind itself is requested
        // on the next line.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelProductName = null;
        com.app.farmaciasdelahorro.model.Product viewModel = this.viewModel;

        // Example: after setViewModel on an already bound card, dirtyFlags is 0x1 and 0x1 & 0x3 is
        // 1, so the name is read; with a null product the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.productName
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProductName = viewModel.getProductName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewRemindPrice, androidxDatabindingViewDataBindingSafeUnboxViewModelProductName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; a value of another class throws ClassCastException in
        // the cast, and any other id returns false with nothing stored.
        if (mx.com.fahorro2.BR.viewModel == variableId) {
            setViewModel((com.app.farmaciasdelahorro.model.Product) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
