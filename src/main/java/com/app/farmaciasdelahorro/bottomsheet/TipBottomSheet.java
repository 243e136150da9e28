/*
 * Reads a delivery tip amount in a bottom sheet and returns it as text through a StringCallbackC.
 * The amount field is kept to three digits by removing the last character whenever the value goes
 * above 999, and the submit view (subtitleLabel) is enabled only for amounts above zero;
 * titleLabel returns an empty string instead. When the country is not the default one, the labels
 * also show a currency message.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.EditTextFormBinding3;
import com.app.farmaciasdelahorro.ui.listener.StringCallbackC;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import app.text.StringUtils;

import mx.com.fahorro2.R;

public class TipBottomSheet extends SafeBottomSheetDialog {

    private EditTextFormBinding3 binding;
    private StringCallbackC callback;
    private MainActivity activity;

    private void showDeliveryInfo() {
        if (!AppUtils.isDefaultCountry(activity)) {
            String messageCode = AppUtils.getCurrencyMessage(activity);
            // The currency message is appended to the tip label and is also used on its own as the
            // helper text.
            binding.actionLabel.setText(activity.getString(R.string.tip_for_delivery_man).concat(" ").concat(messageCode));
            binding.helperLabel.setText(messageCode);
        }
    }

    private void addAmountWatcher() {
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Amounts above 999 are trimmed back
                if (!TextUtils.isEmpty(charSequence.toString().trim()) && Integer.parseInt(charSequence.toString().trim()) > 999) {
                    // For example, typing "1000" gives "100"; setText fires onTextChanged again
                    // with "100", which passes the check, so the trimming stops after one step.
                    CharSequence removedValue = StringUtils.removeLastChar(charSequence.toString());
                    binding.inputField.setText(removedValue);
                    binding.inputField.setSelection(removedValue.length());
                }
                // Runs after any trimming, so the enabled state matches the text now in the field.
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void updateSubmitButton() {
        String input = binding.inputField.getText().toString();
        // Empty input disables submit, and so do "0" and "0.0".
        if (!TextUtils.isEmpty(input) && Double.parseDouble(input) > 0) {
            binding.subtitleLabel.setEnabled(true);
        } else {
            binding.subtitleLabel.setEnabled(false);
        }
    }

    private void setListeners() {
        addAmountWatcher();
        binding.subtitleLabel.setOnClickListener(v -> {
            // Empty text returns without calling back or closing the sheet.
            if (binding.inputField.getText() == null || binding.inputField.getText().length() == 0)
                return;
            callback.accept(binding.inputField.getText().toString().trim());
            dismiss();
        });
        binding.titleLabel.setOnClickListener(v -> {
            callback.accept("");
            dismiss();
        });
    }

    private void setView() {
        // activity is assigned first because showDeliveryInfo reads it; updateSubmitButton runs
        // last to set the starting state, which is disabled for an empty field.
        activity = ((MainActivity) getActivity());
        showDeliveryInfo();
        setListeners();
        updateSubmitButton();
    }

    public void setTipCallback(StringCallbackC callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_tip, container, false);
        setView();
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
        setStyle(0, R.style.DialogStyle);
    }
}
