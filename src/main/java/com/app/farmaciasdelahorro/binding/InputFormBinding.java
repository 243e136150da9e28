/*
 * Binds a form made of a container, a title, one CustomEditText, two TextInputLayout views and two
 * hint labels. The constructor passes its first three arguments to ViewDataBinding, then fills the
 * seven final fields in declaration order. No data variable or setter exists, so callers set text
 * and listeners through the fields.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

public abstract class InputFormBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout formContainer;

    @NonNull
    public final AppCompatTextView formTitle;

    /**
     * formInput is a CustomEditText; this class only stores it and adds no behaviour to it.
     */
    @NonNull
    public final CustomEditText formInput;

    @NonNull
    public final TextInputLayout inputLayoutOne;

    @NonNull
    public final TextInputLayout inputLayoutTwo;

    @NonNull
    public final AppCompatTextView formHintOne;

    @NonNull
    public final AppCompatTextView formHintTwo;

    protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout formContainer,
                               AppCompatTextView formTitle, CustomEditText formInput, TextInputLayout inputLayoutOne,
                               TextInputLayout inputLayoutTwo, AppCompatTextView formHintOne, AppCompatTextView formHintTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formContainer = formContainer;
        this.formTitle = formTitle;
        this.formInput = formInput;
        this.inputLayoutOne = inputLayoutOne;
        this.inputLayoutTwo = inputLayoutTwo;
        this.formHintOne = formHintOne;
        this.formHintTwo = formHintTwo;
    }
}
