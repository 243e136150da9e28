/*
 * Holds the views of an order summary block as public final fields. They cover subtotal, currency,
 * discount and payment method, shipping, tax and two tip lines with their titles, the total and an
 * amount text, inside root and content layouts with a divider. The constructor sets each field
 * once, after handing the component, root and observable field count to ViewDataBinding. The class
 * binds nothing itself; a subclass supplies the views and fills them.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderSummaryBinding3 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public final AppCompatTextView txtSubtotal;
    public final AppCompatTextView txtCurrency;
    public final AppCompatTextView txtDiscount;
    public final AppCompatTextView txtPaymentMethod;
    public final AppCompatTextView txtShippingFee;
    public final AppCompatTextView txtShippingFeeTitle;
    public final AppCompatTextView txtTax;
    public final AppCompatTextView txtTaxTitle;
    public final AppCompatTextView txtTip;
    public final AppCompatTextView txtTipTitle;
    public final AppCompatTextView txtTipTwo;
    public final AppCompatTextView txtTipTwoTitle;
    public final AppCompatTextView txtTotal;
    public final AppCompatTextView amountText;

    /**
     * Arguments are assigned in declaration order, so a subclass must pass the views in exactly
     * this sequence. Two text views in swapped positions would still compile but would show
     * amounts in the wrong places.
     */
    protected OrderSummaryBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ConstraintLayout contentLayout, View dividerView,
        AppCompatTextView txtSubtotal, AppCompatTextView txtCurrency, AppCompatTextView txtDiscount,
        AppCompatTextView txtPaymentMethod, AppCompatTextView txtShippingFee, AppCompatTextView txtShippingFeeTitle,
        AppCompatTextView txtTax, AppCompatTextView txtTaxTitle, AppCompatTextView txtTip,
        AppCompatTextView txtTipTitle, AppCompatTextView txtTipTwo, AppCompatTextView txtTipTwoTitle,
        AppCompatTextView txtTotal, AppCompatTextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.txtSubtotal = txtSubtotal;
        this.txtCurrency = txtCurrency;
        this.txtDiscount = txtDiscount;
        this.txtPaymentMethod = txtPaymentMethod;
        this.txtShippingFee = txtShippingFee;
        this.txtShippingFeeTitle = txtShippingFeeTitle;
        this.txtTax = txtTax;
        this.txtTaxTitle = txtTaxTitle;
        this.txtTip = txtTip;
        this.txtTipTitle = txtTipTitle;
        this.txtTipTwo = txtTipTwo;
        this.txtTipTwoTitle = txtTipTwoTitle;
        this.txtTotal = txtTotal;
        this.amountText = amountText;
    }
}
