package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds direct references to the cart summary views so callers skip view lookups. Every field is
 * final and set once in the constructor; this class stores the views and never changes them.
 */
public abstract class CartSummaryBinding2 extends ViewDataBinding {

    public final View viewProductEmptyState;

    public final ConstraintLayout clTitleCheckout;

    public final ConstraintLayout clCartItemList;

    public final ConstraintLayout clTotalsContainer;

    public final ConstraintLayout clTotals;

    /**
     * This is the binding of a nested layout, not a single view; reach its views through its own
     * fields.
     */
    public final CardAnimationBinding llPromotionalBinding;

    public final RecyclerView rvCartItems;

    public final View viewLoading;

    public final AppCompatTextView txtCart;

    public final AppCompatTextView txCartItemCount;

    public final AppCompatTextView txtOrderTotal;

    public final AppCompatTextView txtProductTotal;

    public final AppCompatTextView txtTotalSavings;

    public final AppCompatTextView txtShipping;

    public final AppCompatTextView txtTotal;

    public final AppCompatTextView txtEmptyState;

    public final AppCompatTextView txtEmptySubState;

    /**
     * Views arrive by position. Two AppCompatTextViews swapped at the call site still compile but
     * end up in each other's fields, so keep this order in step with the subclass.
     */
    protected CartSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  android.view.View viewProductEmptyState,
                                  androidx.constraintlayout.widget.ConstraintLayout clTitleCheckout,
                                  androidx.constraintlayout.widget.ConstraintLayout clCartItemList,
                                  androidx.constraintlayout.widget.ConstraintLayout clTotalsContainer,
                                  androidx.constraintlayout.widget.ConstraintLayout clTotals,
                                  com.app.farmaciasdelahorro.binding.CardAnimationBinding llPromotionalBinding,
                                  androidx.recyclerview.widget.RecyclerView rvCartItems, android.view.View viewLoading,
                                  androidx.appcompat.widget.AppCompatTextView txtCart,
                                  androidx.appcompat.widget.AppCompatTextView txCartItemCount,
                                  androidx.appcompat.widget.AppCompatTextView txtOrderTotal,
                                  androidx.appcompat.widget.AppCompatTextView txtProductTotal,
                                  androidx.appcompat.widget.AppCompatTextView txtTotalSavings,
                                  androidx.appcompat.widget.AppCompatTextView txtShipping,
                                  androidx.appcompat.widget.AppCompatTextView txtTotal,
                                  androidx.appcompat.widget.AppCompatTextView txtEmptyState,
                                  androidx.appcompat.widget.AppCompatTextView txtEmptySubState) {
        // The base class must receive the root and the number of observed fields before any view
        // reference is stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewProductEmptyState = viewProductEmptyState;
        this.clTitleCheckout = clTitleCheckout;
        this.clCartItemList = clCartItemList;
        this.clTotalsContainer = clTotalsContainer;
        this.clTotals = clTotals;
        this.llPromotionalBinding = llPromotionalBinding;
        this.rvCartItems = rvCartItems;
        this.viewLoading = viewLoading;
        this.txtCart = txtCart;
        this.txCartItemCount = txCartItemCount;
        this.txtOrderTotal = txtOrderTotal;
        this.txtProductTotal = txtProductTotal;
        this.txtTotalSavings = txtTotalSavings;
        this.txtShipping = txtShipping;
        this.txtTotal = txtTotal;
        this.txtEmptyState = txtEmptyState;
        this.txtEmptySubState = txtEmptySubState;
    }

}
