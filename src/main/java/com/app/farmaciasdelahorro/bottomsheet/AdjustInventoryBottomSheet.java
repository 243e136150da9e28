package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.TwoTextBinding;
import com.app.farmaciasdelahorro.ui.listener.ReviewActionListener;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import mx.com.fahorro2.R;

/**
 * Two-option sheet for review or adjust. Either choice notifies the listener, if one is set, and
 * then dismisses the sheet.
 */
public class AdjustInventoryBottomSheet extends SafeBottomSheetDialog {

    private ReviewActionListener inventoryListener;

    /**
     * With no listener set, a tap only dismisses the sheet.
     */
    private void onReviewClick(View view) {
        // Notifies the listener that the user chose to review
        if (inventoryListener != null) {
            inventoryListener.onReviewButtonClicked();
        }
        dismissSafely();
    }

    private void onAdjustClick(View view) {
        // Notifies the listener that the user chose to adjust
        if (inventoryListener != null) {
            inventoryListener.onAdjustButtonClicked();
        }
        dismissSafely();
    }

    /**
     * The listener is optional; both actions dismiss the sheet regardless.
     */
    public void setListener(ReviewActionListener inventoryListener) {
        // Sets the callback listener for review and adjust actions
        this.inventoryListener = inventoryListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout that contains the adjust inventory options
        TwoTextBinding binding = (TwoTextBinding) DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_adjust_inventory_fragment,
                container, false);

        // Displays the adjust cart note
        AppUtils.setHtmlText(binding.thirdText, getString(R.string.adjust_cart_note));

        // Sets click listener for reviewing
        binding.secondText.setOnClickListener(this::onReviewClick);

        // Sets click listener for adjusting
        binding.firstText.setOnClickListener(this::onAdjustClick);

        return binding.getRoot();
    }

}
