/*
 * Asks the user to confirm logout: the cancel view only dismisses the sheet, while the logout view
 * runs the SimpleCallback passed to setListener and then dismisses.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.PriceLabelBinding2;
import com.app.farmaciasdelahorro.ui.listener.SimpleCallback;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import mx.com.fahorro2.R;

public class LogoutBottomSheet extends SafeBottomSheetDialog {
    //Listener
    private SimpleCallback listener;

    /**
     * Cancel button click
     *
     * @param view the view
     */
    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Logout button click
     *
     * @param view the view
     */
    private void onLogoutClicked(View view) {
        // Requires setListener to have been called before the logout view is tapped.
        listener.run();
        dismiss();
    }

    /**
     * Set listener
     *
     * @param listener logout listener
     */
    public void setListener(SimpleCallback listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        //Inflate layout using bindings
        PriceLabelBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_logout, container, false);

        //Set on click listeners
        binding.valueText.setOnClickListener(view -> onCancelClicked(view));
        // Either handler ends by calling dismiss, so each tap closes the sheet.
        binding.captionText.setOnClickListener(view -> onLogoutClicked(view));
        return binding.getRoot();
    }
}
