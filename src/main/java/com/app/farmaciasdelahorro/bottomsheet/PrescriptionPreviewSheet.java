/*
 * Confirms a scanned-prescription action for a product whose name comes from the "PRODUCT_NAME"
 * argument. The confirm button checks the stored "ApiSession" preference. A non-empty session
 * calls the PreviewListener; an empty one opens UserNotLoginFragment in MainActivity instead.
 * Either way, the sheet then dismisses.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.SummaryRowBinding;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.UserNotLoginFragment;
import com.app.farmaciasdelahorro.ui.listener.PreviewListener;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import app.storage.Preferences;

import mx.com.fahorro2.R;

public class PrescriptionPreviewSheet extends SafeBottomSheetDialog {

    private PreviewListener listener;
    private SummaryRowBinding binding;

    private void initUI() {
        if (getArguments() != null) {
            if (getArguments().containsKey("PRODUCT_NAME")) {
                // A missing key leaves the layout's own text; a present but empty or null name
                // sets an empty string.
                binding.detailText.setText(!TextUtils.isEmpty(getArguments().getString("PRODUCT_NAME")) ? getArguments().getString("PRODUCT_NAME") : "");
            }
        }
        binding.labelText.setOnClickListener(v -> dismissSafely());
        binding.noteText.setOnClickListener(v -> {
            if (getActivity() != null) {
                // A non-empty session string counts as logged in, and setPreviewListener must have
                // been called before this branch runs.
                if (!Preferences.getString(getActivity(), "ApiSession", "").equals(""))
                    listener.proceedForPreview();
                else
                    ((MainActivity) getActivity()).addFragment(new UserNotLoginFragment(), getString(R.string.scan_prescription), false);
            }
            // Dismisses even when the activity is gone and nothing else ran.
            dismissSafely();
        });
    }

    public void setPreviewListener(PreviewListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (SummaryRowBinding) DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_scan_prescription, container, false);
        initUI();
        return binding.getRoot();
    }
}
