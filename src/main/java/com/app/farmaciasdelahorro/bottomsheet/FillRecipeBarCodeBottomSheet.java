/*
 * Lets the user type or confirm a prescription barcode and sends it, with an optional product id,
 * to MainActivity.openFillRecipe. Optional arguments prefill the barcode, product id, scanner type
 * and result code. The submit button (titleText) is enabled only while the field has text. The
 * clear icon reopens a scanner, either through the activity with the passed type and result code
 * or through the navigator with fixed defaults. The host activity must be a MainActivity.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.SearchHeaderBinding;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import mx.com.fahorro2.R;

public class FillRecipeBarCodeBottomSheet extends SafeBottomSheetDialog {
    private SearchHeaderBinding binding;
    private MainActivity activity;
    private String productId;
    private String barCodeType;
    /**
     * Read only when "BAR_CODE_TYPE" is present, which is also when barCodeType becomes non-null.
     */
    private int barCodeResultCode;

    /*
     * METHODS
     */
    private void buttonEnableCheck() {
        // Enabling also applies the selector background; disabling leaves whatever background was
        // last set.
        if (hasBarCodeText()){
            binding.titleText.setEnabled(true);
            binding.titleText.setBackground(ContextCompat.getDrawable(activity, R.drawable.login_button_click_selector));
        } else {
            binding.titleText.setEnabled(false);
        }
    }

    private boolean hasBarCodeText() {
        return binding.searchEdit.getText() != null && !binding.searchEdit.getText().toString().isEmpty();
    }

    private void setBarCodeText(String barcode) {
        // A null or empty barcode becomes "", so the button ends up disabled.
        final String content = TextUtils.isEmpty(barcode) ? "" : barcode;
        binding.searchEdit.setText(content);
    }

    private void initUI() {
        // Must be assigned before buttonEnableCheck, which loads a drawable with this activity.
        activity = (MainActivity) getActivity();

        if (getArguments() != null) {
            if (getArguments().containsKey("BAR_CODE")) {
                setBarCodeText(getArguments().getString("BAR_CODE"));
                // The prefill happens before the watcher is attached, so the button state is
                // checked explicitly here.
                buttonEnableCheck();
            }
            if (getArguments().containsKey("PRODUCT_ID")) {
                productId = getArguments().getString("PRODUCT_ID");
            }
            if (getArguments().containsKey("BAR_CODE_TYPE")) {
                barCodeType = getArguments().getString("BAR_CODE_TYPE");
                // getInt returns 0 if the result code key is missing.
                barCodeResultCode = getArguments().getInt("BAR_CODE_RESULT_CODE_KEY");
            }
        }

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence,
                                          final int start,
                                          final int count,
                                          final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence,
                                      final int start,
                                      final int before,
                                      final int count) {
                buttonEnableCheck();
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Every edit restores the blue border.
                binding.searchEdit.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, R.drawable.background_rounded_border_cerulean_blue));
            }
        });

        binding.clearIcon.setOnClickListener(v -> {
            if (barCodeType != null) {
                activity.openBarcodeScanner(barCodeType, barCodeResultCode);
            } else {
                // Without a scanner type, the fallback opens a CODE_128 scanner with request code
                // 1003 and the product id.
                SafeBottomSheetDialog.navigator.openScanner("CODE_128", 1003, true, productId);
            }
            dismissSafely();
        });

        binding.titleText.setOnClickListener(v -> {
            // A null Editable is sent as "". The button is disabled while the field is empty.
            final String barCode = binding.searchEdit.getText() != null ? binding.searchEdit.getText().toString() : "";

            activity.openFillRecipe(barCode, productId);
            dismissSafely();
        });

        // The search icon acts as a close button.
        binding.searchIcon.setOnClickListener(view -> dismissSafely());
    }

    /**
     * OVERRIDE METHODS
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.bottom_sheet_fill_my_recipe,
                container,
                false);

        initUI();
        return binding.getRoot();
    }
}
