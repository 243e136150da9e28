/*
 * Holds twenty view references for an input form: two ConstraintLayouts, four TextInputEditText
 * fields, a plain EditText, a CustomEditText, two TextInputLayouts, eight text views and two plain
 * Views. The protected constructor takes them in one call after the ViewDataBinding base is set
 * up. It stores each in a public final field, so a concrete subclass and outside callers read them
 * directly.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

public abstract class FormInputBinding2 extends ViewDataBinding {
    public final ConstraintLayout topLayout;
    public final ConstraintLayout formLayout;
    /**
     * nameInput, emailInput, phoneInput and addressInput share the TextInputEditText type and sit
     * together in the signature, so a reordered argument compiles and binds the wrong input.
     */
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText addressInput;
    public final AppCompatTextView errorText;
    /**
     * plainInput is a plain EditText, while customInput is a CustomEditText from the
     * com.pelraro.uiutils package. Each offers only its own class's API.
     */
    public final EditText plainInput;
    public final CustomEditText customInput;
    public final View separator;
    /**
     * passwordLayout and confirmLayout are both TextInputLayout, so exchanging them in the
     * argument list compiles even though three label parameters lie between them.
     */
    public final TextInputLayout passwordLayout;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final TextInputLayout confirmLayout;
    public final AppCompatTextView hintOne;
    public final AppCompatTextView hintTwo;
    public final AppCompatTextView hintThree;
    public final AppCompatTextView hintFour;
    public final View actionView;

    protected FormInputBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topLayout, ConstraintLayout formLayout, TextInputEditText nameInput,
      TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText addressInput,
      AppCompatTextView errorText, EditText plainInput, CustomEditText customInput,
      View separator, TextInputLayout passwordLayout, AppCompatTextView labelOne,
      AppCompatTextView labelTwo, AppCompatTextView labelThree, TextInputLayout confirmLayout,
      AppCompatTextView hintOne, AppCompatTextView hintTwo, AppCompatTextView hintThree,
      AppCompatTextView hintFour, View actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.formLayout = formLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.errorText = errorText;
        this.plainInput = plainInput;
        this.customInput = customInput;
        this.separator = separator;
        this.passwordLayout = passwordLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.confirmLayout = confirmLayout;
        this.hintOne = hintOne;
        this.hintTwo = hintTwo;
        this.hintThree = hintThree;
        this.hintFour = hintFour;
        this.actionView = actionView;
    }
}
