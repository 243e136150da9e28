/*
 * Holds typed references to the views of a form: name, email, mobile, password and confirmation
 * inputs, their labels and TextInputLayouts, error texts, a terms checkbox and an included toolbar
 * layout. The class is abstract and has no binding logic. A subclass finds the views, casts them
 * and passes them to the protected constructor. That constructor runs the ViewDataBinding base
 * constructor and then stores each view in a public final field, through which callers reach them
 * directly.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

public abstract class AddressFormBinding extends ViewDataBinding {
    /**
     * The terms block is a text view and a checkbox; its error view is txtTermsError, not a
     * TextInputLayout.
     */
    public final androidx.appcompat.widget.AppCompatTextView txtTermsCondition;
    public final CheckBox cbTermsCondition;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Password and confirmation are separate inputs, each with its own TextInputLayout and label;
     * this class holds them but compares nothing.
     */
    public final CustomEditText etConfirmPassword;
    /**
     * Despite the et prefix this is an AppCompatTextView, not a CustomEditText, so it shows text
     * rather than taking typing; etCountryCode is the same.
     */
    public final androidx.appcompat.widget.AppCompatTextView etCountryName;
    public final CustomEditText etEmail;
    public final CustomEditText etFirstName;
    public final CustomEditText etLastName;
    /**
     * Unlike the name, email and password inputs, etMobileNumber has no TextInputLayout field
     * here; the only mobile error view the class holds is txtMobileError.
     */
    public final CustomEditText etMobileNumber;
    public final CustomEditText etPassword;
    /**
     * The three images are unnamed, and nothing in this class ties any of them to a particular
     * input.
     */
    public final androidx.appcompat.widget.AppCompatImageView imageView1;
    public final androidx.appcompat.widget.AppCompatImageView imageView2;
    public final androidx.appcompat.widget.AppCompatImageView imageView3;
    /**
     * toolbar is the nested binding of an included layout, not a view. Its own views are
     * reached through it.
     */
    public final TextPairBinding toolbar;
    public final android.view.View divider;
    /**
     * inputLayout1 has no field-specific name, and nothing here links it to one of the inputs.
     */
    public final TextInputLayout inputLayout1;
    public final TextInputLayout tilFirstName;
    public final TextInputLayout tilLastName;
    public final androidx.appcompat.widget.AppCompatTextView textView3;
    public final androidx.appcompat.widget.AppCompatTextView txtTermsError;
    public final TextInputLayout tilConfirmPassword;
    public final androidx.appcompat.widget.AppCompatTextView etCountryCode;
    public final TextInputLayout tilEmail;
    public final androidx.appcompat.widget.AppCompatTextView txtEmailLabel;
    public final androidx.appcompat.widget.AppCompatTextView txtMobileLabel;
    public final androidx.appcompat.widget.AppCompatTextView txtPasswordLabel;
    public final androidx.appcompat.widget.AppCompatTextView txtFirstNameLabel;
    public final androidx.appcompat.widget.AppCompatTextView txtLastNameLabel;
    public final androidx.appcompat.widget.AppCompatTextView txtMobileError;
    public final androidx.appcompat.widget.AppCompatTextView txtConfirmPasswordLabel;
    public final androidx.appcompat.widget.AppCompatTextView txtRegister;
    public final TextInputLayout tilPassword;
    public final androidx.appcompat.widget.AppCompatTextView txtLogin;
    /**
     * Subclasses must pass views in exactly this parameter order. Many neighbours share a type
     * (etConfirmPassword to etPassword, and the AppCompatTextView runs), so a swapped argument still
     * compiles but binds the wrong view.
     */
    protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView txtTermsCondition
        , CheckBox cbTermsCondition
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , CustomEditText etConfirmPassword
        , androidx.appcompat.widget.AppCompatTextView etCountryName
        , CustomEditText etEmail
        , CustomEditText etFirstName
        , CustomEditText etLastName
        , CustomEditText etMobileNumber
        , CustomEditText etPassword
        , androidx.appcompat.widget.AppCompatImageView imageView1
        , androidx.appcompat.widget.AppCompatImageView imageView2
        , androidx.appcompat.widget.AppCompatImageView imageView3
        , TextPairBinding toolbar
        , android.view.View divider
        , TextInputLayout inputLayout1
        , TextInputLayout tilFirstName
        , TextInputLayout tilLastName
        , androidx.appcompat.widget.AppCompatTextView textView3
        , androidx.appcompat.widget.AppCompatTextView txtTermsError
        , TextInputLayout tilConfirmPassword
        , androidx.appcompat.widget.AppCompatTextView etCountryCode
        , TextInputLayout tilEmail
        , androidx.appcompat.widget.AppCompatTextView txtEmailLabel
        , androidx.appcompat.widget.AppCompatTextView txtMobileLabel
        , androidx.appcompat.widget.AppCompatTextView txtPasswordLabel
        , androidx.appcompat.widget.AppCompatTextView txtFirstNameLabel
        , androidx.appcompat.widget.AppCompatTextView txtLastNameLabel
        , androidx.appcompat.widget.AppCompatTextView txtMobileError
        , androidx.appcompat.widget.AppCompatTextView txtConfirmPasswordLabel
        , androidx.appcompat.widget.AppCompatTextView txtRegister
        , TextInputLayout tilPassword
        , androidx.appcompat.widget.AppCompatTextView txtLogin
    ) {
        // The base constructor must run first. The assignments then store each argument unchanged.
        // Fields are declared in a different order from the parameters, but each field takes the
        // argument of its own name.
        super(_bindingComponent, _root, _localFieldCount);
        this.txtTermsCondition = txtTermsCondition;
        this.cbTermsCondition = cbTermsCondition;
        this.contentLayout = contentLayout;
        this.etConfirmPassword = etConfirmPassword;
        this.etCountryName = etCountryName;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etMobileNumber = etMobileNumber;
        this.etPassword = etPassword;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.toolbar = toolbar;
        this.divider = divider;
        this.inputLayout1 = inputLayout1;
        this.tilFirstName = tilFirstName;
        this.tilLastName = tilLastName;
        this.textView3 = textView3;
        this.txtTermsError = txtTermsError;
        this.tilConfirmPassword = tilConfirmPassword;
        this.etCountryCode = etCountryCode;
        this.tilEmail = tilEmail;
        this.txtEmailLabel = txtEmailLabel;
        this.txtMobileLabel = txtMobileLabel;
        this.txtPasswordLabel = txtPasswordLabel;
        this.txtFirstNameLabel = txtFirstNameLabel;
        this.txtLastNameLabel = txtLastNameLabel;
        this.txtMobileError = txtMobileError;
        this.txtConfirmPasswordLabel = txtConfirmPasswordLabel;
        this.txtRegister = txtRegister;
        this.tilPassword = tilPassword;
        this.txtLogin = txtLogin;
    }
}
