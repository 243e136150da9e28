/*
 * Asks the user whether to replace an existing prescription. The title is fixed and the message
 * comes from the "PRESCRIPTION_MESSAGE_KEY" argument. One button only dismisses; the other runs
 * the TriggerCallback and then dismisses.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.PriceLabelBinding2;
import com.app.farmaciasdelahorro.ui.listener.TriggerCallback;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import mx.com.fahorro2.R;

public class PrescriptionExistsSheet extends SafeBottomSheetDialog {

    private PriceLabelBinding2 binding;
    private TriggerCallback listener;

    private void initView() {
        binding.titleText.setText(getString(R.string.la_receta_ya_existe));
        // getArguments() is read without a null check, so the sheet must be created with an
        // arguments Bundle.
        binding.subtitleText.setText(getArguments().getString("PRESCRIPTION_MESSAGE_KEY"));
        // Closes without touching the listener.
        binding.valueText.setOnClickListener(v -> dismissSafely());
        // Confirm runs the listener before dismissing, so setOnReplaceClickListener must be called before this
        // is tapped.
        binding.captionText.setOnClickListener(v -> {
            listener.run();
            dismissSafely();
        });
    }

    public void setOnReplaceClickListener(TriggerCallback listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (PriceLabelBinding2) DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_logout, container, false);
        initView();
        return binding.getRoot();
    }
}
