/*
 * Follows the same confirm flow as PrescriptionPreviewSheet, but for a Product parcelled in the
 * "PRODUCT_MODEL" argument. The product name is shown. Confirming hands the Product to the
 * ResultCallback when a session exists, or opens UserNotLoginFragment otherwise, and then
 * dismisses.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.SummaryRowBinding;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.UserNotLoginFragment;
import com.app.farmaciasdelahorro.ui.listener.ResultCallback;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import app.storage.Preferences;

import java.util.Objects;

import mx.com.fahorro2.R;

public class PrescriptionProductSheet extends SafeBottomSheetDialog {

    private Product product;
    private ResultCallback listener;
    private MainActivity activity;

    private void initUI(SummaryRowBinding binding) {
        // Kept in a field so the click handler can read preferences and add fragments after this
        // method returns.
        activity = (MainActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null)
            product = bundle.getParcelable("PRODUCT_MODEL");
        // Without a "PRODUCT_MODEL" argument, product stays null and requireNonNull throws, so the
        // sheet fails to build rather than show a blank name.
        binding.detailText.setText(Objects.requireNonNull(product).getProductName());
        binding.labelText.setOnClickListener(v -> dismissSafely());
        binding.noteText.setOnClickListener(v -> {
            if (!Preferences.getString(activity, "ApiSession", "").equals(""))
                listener.onResult(product);
            else
                activity.addFragment(new UserNotLoginFragment(), getString(R.string.scan_prescription), false);
            dismissSafely();
        });
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SummaryRowBinding binding = (SummaryRowBinding) DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_scan_prescription, container, false);
        initUI(binding);
        return binding.getRoot();
    }
}
