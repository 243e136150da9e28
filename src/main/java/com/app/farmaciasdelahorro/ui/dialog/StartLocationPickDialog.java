/*
 * Offers to start choosing a delivery address on a map. The choose action closes the dialog and
 * opens PinDeliveryAddressFragment through MainActivity, passing the navigator given in
 * setChooseAddressCallback; cancel only closes the dialog. The dialog is full width on a
 * transparent window and ignores outside touches.
 */
package com.app.farmaciasdelahorro.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.ImageTextItemBinding;
import com.app.farmaciasdelahorro.listener.address.AddressSelectionNavigator;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.PinDeliveryAddressFragment;
import com.pelraro.uiutils.SafeDialogFragment;

import mx.com.fahorro2.R;

public class StartLocationPickDialog extends SafeDialogFragment {

    /**
     * Passed to the fragment as is; if setChooseAddressCallback was never called, the fragment
     * receives null.
     */
    private AddressSelectionNavigator addressCallback;

    private void onChooseAddressClick(View v) {
        // The dialog is dismissed before the fragment is shown, and the host must be a
        // MainActivity for the cast below to succeed.
        dismissSafely();
        PinDeliveryAddressFragment pinDeliveryAddressFragment = new PinDeliveryAddressFragment(addressCallback);
        ((MainActivity) getActivity()).showFragment(pinDeliveryAddressFragment, getString(R.string.delivery_address), true);
    }

    private void onCancelClick(View v) {
        dismissSafely();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageTextItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_start_location_pick1, container, false);
        binding.secondaryText.setOnClickListener(this::onChooseAddressClick);
        binding.separator.setOnClickListener(this::onCancelClick);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialogSafely().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialogSafely().getWindow().setAttributes(params);
        getDialogSafely().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back cancelling is not disabled, so the back key closes the dialog without opening the
        // map.
        getDialogSafely().setCanceledOnTouchOutside(false);
    }

    public void setChooseAddressCallback(AddressSelectionNavigator addressCallback) {
        this.addressCallback = addressCallback;
    }
}
