/*
 * Holds typed references to a form of three inputs, each with an icon, a TextInputLayout and a
 * label, plus a divider, a footer label and the root layout. The class is abstract and has no
 * binding logic. It takes the views through its protected constructor and keeps each in a public
 * final field for callers to reach directly.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

public abstract class CheckoutFormBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final CustomEditText firstInput;
    public final CustomEditText secondInput;
    public final CustomEditText thirdInput;
    public final androidx.appcompat.widget.AppCompatImageView firstIcon;
    public final androidx.appcompat.widget.AppCompatImageView secondIcon;
    public final androidx.appcompat.widget.AppCompatImageView thirdIcon;
    public final android.view.View divider;
    /**
     * firstLayout to thirdLayout are the TextInputLayouts, and nothing in this class ties each one
     * to a particular input.
     */
    public final TextInputLayout firstLayout;
    public final TextInputLayout secondLayout;
    public final TextInputLayout thirdLayout;
    /**
     * The labels run third to first, the reverse of the inputs, icons and layouts, so match them
     * by name, not by position.
     */
    public final androidx.appcompat.widget.AppCompatTextView thirdLabel;
    public final androidx.appcompat.widget.AppCompatTextView secondLabel;
    public final androidx.appcompat.widget.AppCompatTextView firstLabel;
    public final androidx.appcompat.widget.AppCompatTextView footerLabel;
    /**
     * Same-typed parameters sit in runs (firstInput to 3, firstIcon to 3, firstLayout to 3,
     * thirdLabel to 4). Order within a run is not type-checked, so subclasses must keep it.
     */
    protected CheckoutFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , CustomEditText firstInput
        , CustomEditText secondInput
        , CustomEditText thirdInput
        , androidx.appcompat.widget.AppCompatImageView firstIcon
        , androidx.appcompat.widget.AppCompatImageView secondIcon
        , androidx.appcompat.widget.AppCompatImageView thirdIcon
        , android.view.View divider
        , TextInputLayout firstLayout
        , TextInputLayout secondLayout
        , TextInputLayout thirdLayout
        , androidx.appcompat.widget.AppCompatTextView thirdLabel
        , androidx.appcompat.widget.AppCompatTextView secondLabel
        , androidx.appcompat.widget.AppCompatTextView firstLabel
        , androidx.appcompat.widget.AppCompatTextView footerLabel
    ) {
        // The base constructor runs first. Each assignment then stores its argument unchanged in
        // the field of the same name, in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.divider = divider;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.thirdLabel = thirdLabel;
        this.secondLabel = secondLabel;
        this.firstLabel = firstLabel;
        this.footerLabel = footerLabel;
    }
}
