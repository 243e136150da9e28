/*
 * Resolves the views of an order-tracking layout and passes them to the ItemDetailBinding3 parent.
 * These include the delivery-estimate texts, an OTP block, a four-step row of circles and
 * connecting lines, and a cancellation message. The root ConstraintLayout is kept privately. No
 * data variables exist, so texts, visibility and step state are never written here. The class only
 * runs the invalidate-rebind cycle, in which executeBindings clears bit 1 and changes no view.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

public class OrderTrackingBinding extends ItemDetailBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds;

    static {
        // Slots 1 to 20 follow the order of this map. mapBindings places each found view at its
        // slot; the array starts out null, so an id absent from the inflated layout leaves its
        // slot null.
        viewIds = new android.util.SparseIntArray();
        viewIds.put( mx.com.fahorro2.R.id.txt_delivery, 1 );
        viewIds.put( mx.com.fahorro2.R.id.txt_expected_delivery, 2 );
        viewIds.put( mx.com.fahorro2.R.id.cl_estimated_delivery, 3 );
        viewIds.put( mx.com.fahorro2.R.id.img_product, 4 );
        viewIds.put( mx.com.fahorro2.R.id.txt_delivery_estimate, 5 );
        viewIds.put( mx.com.fahorro2.R.id.txt_expected_delivery_new, 6 );
        viewIds.put( mx.com.fahorro2.R.id.cl_otp, 7 );
        viewIds.put( mx.com.fahorro2.R.id.txt_otp_label, 8 );
        viewIds.put( mx.com.fahorro2.R.id.txt_otp, 9 );
        viewIds.put( mx.com.fahorro2.R.id.txt_otp_message, 10 );
        viewIds.put( mx.com.fahorro2.R.id.txt_confirmed_order, 11 );
        viewIds.put( mx.com.fahorro2.R.id.steps_holder, 12 );
        viewIds.put( mx.com.fahorro2.R.id.step_one_circle, 13 );
        viewIds.put( mx.com.fahorro2.R.id.progress_line_one, 14 );
        viewIds.put( mx.com.fahorro2.R.id.step_two_circle, 15 );
        viewIds.put( mx.com.fahorro2.R.id.progress_line_two, 16 );
        viewIds.put( mx.com.fahorro2.R.id.step_three_circle, 17 );
        viewIds.put( mx.com.fahorro2.R.id.progress_line_three, 18 );
        viewIds.put( mx.com.fahorro2.R.id.step_four_circle, 19 );
        viewIds.put( mx.com.fahorro2.R.id.txt_order_cancel_message, 20 );
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OrderTrackingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The length 21 is the root slot 0 plus the 20 ids above, so the highest index used, 20,
        // still fits.
        this( bindingComponent, root, mapBindings( bindingComponent, root, 21, includes, viewIds ) );
    }


    private OrderTrackingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super( bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag( null );
        setRootTag( root );
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: it discards the all-ones initial value, so
            // hasPendingBindings reflects just this invalidation until executeBindings clears it.
            dirtyFlags = 1L;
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
