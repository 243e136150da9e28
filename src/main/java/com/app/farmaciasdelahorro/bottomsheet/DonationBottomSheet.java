/*
 * Asks for a whole-number donation amount within a range and passes the entered text to a
 * StringCallbackC when the pay control is tapped. setAmountRange must come before the view is
 * created, because setView writes the range into the subtitle and prefills the minimum. Each edit
 * re-runs validateAmount, which toggles the range error and enables or disables the pay control
 * (binding.label).
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.EditTextFormBinding;
import com.app.farmaciasdelahorro.ui.listener.StringCallbackC;
import com.facebook.FacebookSdk;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import mx.com.fahorro2.R;

public class DonationBottomSheet extends SafeBottomSheetDialog {
    private EditTextFormBinding binding;
    private StringCallbackC listener;
    /**
     * Both bounds default to 0, so until setAmountRange is called only "0" counts as valid.
     */
    int minAmount = 0;
    int maxAmount = 0;

    /**
     * METHODS
     */
    private void validateAmount() {
        boolean inRange;
        try {
            // parseInt does not trim, so text with spaces, non-digits or a value beyond the int
            // range throws and counts as out of range. With a range of 10 to 500, "5" shows "...
            // $10 - $500" and disables the button, while "50" enables it.
            final int amount = Integer.parseInt(binding.input.getText().toString());
            inRange = amount >= minAmount && amount <= maxAmount;
        } catch (NumberFormatException e) {
            inRange = false;
        }
        if (inRange) {
            binding.counter.setVisibility(View.GONE);
            binding.label.setEnabled(true);
            binding.label.setBackground(
                    ContextCompat.getDrawable(
                            FacebookSdk.getApplicationContext(),
                            R.drawable.background_rounded_solid_denim_blue_dark));
        } else {
            binding.counter.setVisibility(View.VISIBLE);
            binding.counter.setText(getString(R.string.amount_should_be_between) +
                    " $" + minAmount + " - $" + maxAmount);
            binding.label.setEnabled(false);
            binding.label.setBackground(
                    ContextCompat.getDrawable(
                            FacebookSdk.getApplicationContext(),
                            R.drawable.background_rounded_solid_denim_blue_dark_50_percent_opacity));
        }
    }

    private void setView() {
        //Set subtitle text
        binding.error.setText(getString(R.string.allowed_amount_between) +
                " $" + minAmount + " - $" + maxAmount);
        //Set amount
        binding.input.setText(minAmount +"");

        //Add listener to amount text box
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The error is hidden first; validateAmount shows it again if the amount is out of
                // range.
                binding.counter.setVisibility(View.GONE);
                //For anything other than empty text box, validate the typed amount
                if (!s.toString().trim().isEmpty()) {
                    validateAmount();
                    //Disable pay button if empty text box
                } else {
                    // An empty or whitespace-only box disables the pay control without showing the
                    // range error.
                    binding.label.setEnabled(false);
                    binding.label.setBackground(
                            ContextCompat.getDrawable(
                                    FacebookSdk.getApplicationContext(),
                                    R.drawable.background_rounded_solid_denim_blue_dark_50_percent_opacity));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.label.setOnClickListener(v -> {
            // The handler checks only that the text is not empty; it relies on the label being
            // disabled for out-of-range amounts. listener must be set before the tap.
            if (binding.input.getText() != null && binding.input.getText().length() != 0) {
                listener.accept(binding.input.getText().toString().trim());
                dismissSafely();
            }
        });

        // The hint view acts as a close button.
        binding.hint.setOnClickListener( v -> dismissSafely());
    }

    /**
     * API
     */
    public void setAmountRange(final int minAmount, final int maxAmount) {
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
    }

    public void setListener(final StringCallbackC listener) {
        this.listener = listener;
    }

    /**
     * OVERRIDE METHODS
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, paired with the app's DialogStyle theme.
        setStyle(0, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.bottom_sheet_donation,
                container,
                false);

        setView();
        return binding.getRoot();
    }
}
