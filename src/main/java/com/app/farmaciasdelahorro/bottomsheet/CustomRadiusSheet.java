/*
 * Reads a custom positive whole number from a text field and passes it to an
 * IndexSelectionListener. Each text change checks the input again and enables the submit view
 * (errorText) only when the text parses as an int greater than zero; searchIcon cancels.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.listener.appointment.IndexSelectionListener;
import com.app.farmaciasdelahorro.binding.SearchBarBinding;
import com.facebook.FacebookSdk;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import mx.com.fahorro2.R;

public class CustomRadiusSheet extends SafeBottomSheetDialog {

    SearchBarBinding binding;
    private IndexSelectionListener callback;

    private void bindListeners() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                buttonEnableCheck();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.searchIcon.setOnClickListener(v -> onCancelClicked(v));
        binding.errorText.setOnClickListener(v -> onSubmitClicked(v));
    }

    /**
     * Returns true only for text that parses as a positive int. "", "0", "-3", "2.5" and
     * "99999999999" (beyond int range, so NumberFormatException) all give false, while "15" gives
     * true.
     */
    private boolean buttonEnable() {
        String inputText = binding.searchInput.getText().toString();
        if (TextUtils.isEmpty(inputText)) {
            return false;
        }
        try {
            return Integer.parseInt(inputText) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void buttonEnableCheck() {
        if (buttonEnable()) {
            binding.errorText.setEnabled(true);
            // Enabling also sets the login button selector as the background, loaded through the
            // Facebook SDK's application context.
            binding.errorText.setBackground(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.login_button_click_selector));
        } else {
            binding.errorText.setEnabled(false);
        }
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onSubmitClicked(View v) {
        // This parse succeeds whenever the button is enabled, since buttonEnable accepted the same
        // text; setCallback must be called before the user submits.
        callback.onIndexSelected(Integer.parseInt(binding.searchInput.getText().toString()));
        dismiss();
    }

    public static CustomRadiusSheet newInstance() {
        return new CustomRadiusSheet();
    }

    public void setCallback(IndexSelectionListener callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_custom_radius, container, false);
        bindListeners();
        return binding.getRoot();
    }

}
