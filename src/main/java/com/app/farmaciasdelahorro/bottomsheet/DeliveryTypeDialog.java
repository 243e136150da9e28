/*
 * Lets the user choose home delivery or store pickup in a bottom sheet, reports the choice to a
 * DeliveryModeListener and then closes. An optional "TITLE_KEY" argument replaces the heading, and
 * the store pickup row can be hidden. Both setters should be called before the view is created.
 */
package com.app.farmaciasdelahorro.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.SimpleRowBinding;
import com.app.farmaciasdelahorro.ui.listener.DeliveryModeListener;
import com.pelraro.uiutils.SafeBottomSheetDialog;

import mx.com.fahorro2.R;

public class DeliveryTypeDialog extends SafeBottomSheetDialog {
    private SimpleRowBinding binding;
    private DeliveryModeListener listener;
    /**
     * Read once in setView, so changing it after onCreateView does not hide or show the row.
     */
    private boolean storePickupVisible = true;

    /*
     * METHODS
     */
    private void setView() {
        if (getArguments()!= null && getArguments().getString("TITLE_KEY") != null) {
            binding.textView3.setText(getArguments().getString("TITLE_KEY"));
        }

        binding.textView1.setOnClickListener(view -> {
            // With no listener set, tapping does nothing and the sheet stays open.
            if (listener != null) {
                listener.onHomeDeliverySelected();
                dismissSafely();
            }
        });

        binding.textView2.setVisibility(storePickupVisible ? View.VISIBLE : View.GONE);
        binding.textView2.setOnClickListener(view -> {
            if (listener != null) {
                listener.onStorePickupSelected();
                dismissSafely();
            }
        });

        // The close icon dismisses without calling the listener.
        binding.imageView1.setOnClickListener(view -> dismissSafely());
    }

    /*
     * API
     */
    public void setListener(final DeliveryModeListener listener) {
        this.listener = listener;
    }

    public void setStorePickupVisible(boolean storePickupVisible) {
        this.storePickupVisible = storePickupVisible;
    }

    /*
     * OVERRIDE METHODS
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_change_delivery_type,
                container, false);

        setView();
        return binding.getRoot();
    }
}
