package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

/**
 * The mobile number form (activity_web_user_mobile_no): the included toolbar, the country code and
 * number inputs with their labels, the error text and the save button.
 */
public abstract class CardFormBinding extends ViewDataBinding {
    public final AppCompatTextView etCountryCode;
    public final CustomEditText etMobileNumber;
    public final MultiFieldFormBinding toolbar;
    public final TextInputLayout tilCountryCode;
    public final AppCompatTextView txtMobileLabel;
    public final AppCompatTextView txtInfo;
    public final TextInputLayout tilMobileNumber;
    public final AppCompatTextView txtError;
    public final AppCompatTextView txtSaveButton;

    protected CardFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView etCountryCode, CustomEditText etMobileNumber, MultiFieldFormBinding toolbar,
            TextInputLayout tilCountryCode, AppCompatTextView txtMobileLabel, AppCompatTextView txtInfo,
            TextInputLayout tilMobileNumber, AppCompatTextView txtError, AppCompatTextView txtSaveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCountryCode = etCountryCode;
        this.etMobileNumber = etMobileNumber;
        this.toolbar = toolbar;
        this.tilCountryCode = tilCountryCode;
        this.txtMobileLabel = txtMobileLabel;
        this.txtInfo = txtInfo;
        this.tilMobileNumber = tilMobileNumber;
        this.txtError = txtError;
        this.txtSaveButton = txtSaveButton;
    }
}
