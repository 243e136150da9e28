/*
 * Holds the views of a layout whose model is an OrderPrescription: a divider, a root container,
 * two icons and seven text labels, plus a protected viewModel field. The constructor only stores
 * the views. Filling the labels from the model belongs to the subclass that implements
 * setViewModel.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.OrderPrescription;

public abstract class ProductDetailBinding3 extends ViewDataBinding {
    public final View divider;
    public final ConstraintLayout layoutRoot;
    public final AppCompatImageView iconA;
    public final AppCompatImageView iconB;
    public final AppCompatTextView textLabel1;
    public final AppCompatTextView textLabel2;
    public final AppCompatTextView textLabel3;
    public final AppCompatTextView textLabel4;
    public final AppCompatTextView textLabel5;
    public final AppCompatTextView textLabel6;
    public final AppCompatTextView textLabel7;
    /**
     * Null after construction; nothing in this class assigns it.
     */
    protected OrderPrescription viewModel;

    protected ProductDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount, View divider, ConstraintLayout layoutRoot, AppCompatImageView iconA, AppCompatImageView iconB, AppCompatTextView textLabel1, AppCompatTextView textLabel2, AppCompatTextView textLabel3, AppCompatTextView textLabel4, AppCompatTextView textLabel5, AppCompatTextView textLabel6, AppCompatTextView textLabel7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.layoutRoot = layoutRoot;
        this.iconA = iconA;
        this.iconB = iconB;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
    }

    /**
     * Abstract; the subclass decides whether to keep the model in viewModel and which of the seven
     * labels it fills.
     */
    public abstract void setViewModel(OrderPrescription viewModel);
}
