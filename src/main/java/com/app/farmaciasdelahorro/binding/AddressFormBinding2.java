/*
 * Holds typed references to the views of an address form layout, so callers reach them as fields
 * instead of looking them up by id. A concrete subclass passes each view to the protected
 * constructor, which forwards the binding component, root view and local field count to
 * ViewDataBinding and then stores every view in a final field. No method here reads or changes the
 * views.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

public abstract class AddressFormBinding2 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    /**
     * The four CustomEditText inputs pair by name with the four TextInputLayout fields further
     * down, but nothing in this class links an input to its wrapper.
     */
    public final CustomEditText nameInput;

    public final CustomEditText emailInput;

    public final CustomEditText phoneInput;

    public final CustomEditText addressInput;

    public final View separator;

    public final TextInputLayout nameLayout;

    public final TextInputLayout emailLayout;

    public final TextInputLayout phoneLayout;

    public final TextInputLayout addressLayout;

    public final AppCompatTextView headerText;

    public final AppCompatTextView hintText;

    public final AppCompatTextView errorText;

    public final AppCompatTextView actionText;

    public final AppCompatTextView linkText;

    /**
     * Arguments must arrive in declaration order; the five AppCompatTextView parameters share a
     * type, so a swapped pair still compiles but binds the wrong view.
     */
    protected AddressFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, CustomEditText nameInput, CustomEditText emailInput,
        CustomEditText phoneInput, CustomEditText addressInput, View separator,
        TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout,
        TextInputLayout addressLayout, AppCompatTextView headerText, AppCompatTextView hintText,
        AppCompatTextView errorText, AppCompatTextView actionText, AppCompatTextView linkText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.separator = separator;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.headerText = headerText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.actionText = actionText;
        this.linkText = linkText;
    }
}
