/*
 * Holds public final references to nineteen views of a form layout, each set once by the protected
 * constructor from a subclass. No data is bound here; the class only stores the views and forwards
 * the binding component, root and observable-field count to ViewDataBinding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckoutFormBinding2 extends ViewDataBinding {

    // views
    public final View topDivider;
    public final View middleDivider;
    public final View bottomDivider;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;
    public final com.pelraro.uiutils.CustomEditText searchInput;
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    /**
     * separator is typed as a plain View like the three dividers, so only View methods are
     * available on it without a cast.
     */
    public final View separator;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final androidx.appcompat.widget.AppCompatTextView helpText;
    public final androidx.appcompat.widget.AppCompatTextView infoText;
    public final androidx.appcompat.widget.AppCompatTextView detailText;
    public final androidx.appcompat.widget.AppCompatTextView discountText;
    /**
     * totalText, priceText and discountText are plain text views; any formatting of amounts is
     * left to whoever sets their text.
     */
    public final androidx.appcompat.widget.AppCompatTextView totalText;
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    public final androidx.appcompat.widget.AppCompatTextView noteText;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    /**
     * Stores each argument as given, with no check beyond the declared types. Four View dividers,
     * eight text views, three ConstraintLayouts and two icons share types, so swapping two
     * arguments of one type compiles but puts views in the wrong fields; subclasses must follow
     * this parameter order.
     */
    protected CheckoutFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , View topDivider
        , View middleDivider
        , View bottomDivider
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout formLayout
        , androidx.constraintlayout.widget.ConstraintLayout actionLayout
        , com.pelraro.uiutils.CustomEditText searchInput
        , androidx.appcompat.widget.AppCompatImageView leftIcon
        , androidx.appcompat.widget.AppCompatImageView rightIcon
        , View separator
        , com.google.android.material.textfield.TextInputLayout inputLayout
        , androidx.appcompat.widget.AppCompatTextView helpText
        , androidx.appcompat.widget.AppCompatTextView infoText
        , androidx.appcompat.widget.AppCompatTextView detailText
        , androidx.appcompat.widget.AppCompatTextView discountText
        , androidx.appcompat.widget.AppCompatTextView totalText
        , androidx.appcompat.widget.AppCompatTextView priceText
        , androidx.appcompat.widget.AppCompatTextView noteText
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        ) {
        // Runs first, as Java requires; _localFieldCount sizes the set of observable fields the
        // base class may listen to.
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.formLayout = formLayout;
        this.actionLayout = actionLayout;
        this.searchInput = searchInput;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.separator = separator;
        this.inputLayout = inputLayout;
        this.helpText = helpText;
        this.infoText = infoText;
        this.detailText = detailText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.priceText = priceText;
        this.noteText = noteText;
        this.footerLayout = footerLayout;
    }
}
