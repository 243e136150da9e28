/*
 * Keeps final references to a two-name form: an edit text, a TextInputLayout and an error text for
 * each of firstName and lastName, plus two labels and a nested binding. A subclass supplies them
 * all through the protected constructor after ViewDataBinding is set up.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class AddressFormBinding3 extends ViewDataBinding {

    public final AppCompatEditText firstNameEdit;
    public final AppCompatEditText lastNameEdit;
    /**
     * includedHeader is a binding object rather than a view, so its own views are reached through
     * it and not through fields of this class.
     */
    public final MultiFieldFormBinding includedHeader;
    public final AppCompatTextView firstNameError;
    public final TextInputLayout firstNameLayout;
    public final AppCompatTextView lastNameError;
    public final TextInputLayout lastNameLayout;
    public final AppCompatTextView submitLabel;
    public final AppCompatTextView cancelLabel;

    /**
     * The firstName and lastName parameters come in type-matched pairs, and submitLabel and
     * cancelLabel share a type too. A swap within any pair compiles without error and binds a
     * field to the other view.
     */
    protected AddressFormBinding3(Object boumDown,
                                  View root,
                                  int localFieldCount,
                                  AppCompatEditText firstNameEdit,
                                  AppCompatEditText lastNameEdit,
                                  MultiFieldFormBinding includedHeader,
                                  AppCompatTextView firstNameError,
                                  TextInputLayout firstNameLayout,
                                  AppCompatTextView lastNameError,
                                  TextInputLayout lastNameLayout,
                                  AppCompatTextView submitLabel,
                                  AppCompatTextView cancelLabel) {
        super(boumDown, root, localFieldCount);
        this.firstNameEdit = firstNameEdit;
        this.lastNameEdit = lastNameEdit;
        this.includedHeader = includedHeader;
        this.firstNameError = firstNameError;
        this.firstNameLayout = firstNameLayout;
        this.lastNameError = lastNameError;
        this.lastNameLayout = lastNameLayout;
        this.submitLabel = submitLabel;
        this.cancelLabel = cancelLabel;
    }
}
