/*
 * Asks the user to confirm a pickup store. The store's branch office name is shown; cancel only
 * closes the dialog, and confirm runs the listener given through setConfirmListener before
 * closing. setPickupStore must be called before the view is created, while the confirm listener is
 * optional.
 */
package com.app.farmaciasdelahorro.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.FiveTextBinding;
import com.app.farmaciasdelahorro.ui.listener.VoidCallbackE;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.pelraro.uiutils.SafeDialogFragment;

import mx.com.fahorro2.R;

public class PickupStoreConfirmationDialog extends SafeDialogFragment {

    private VoidCallbackE confirmListener;
    private StoreBranch pickupStore;

    private void onCancelClick(View v) {
        dismissSafely();
    }

    private void onConfirmClick(View v) {
        // With no listener set, confirm just closes the dialog, the same as cancel.
        if (confirmListener != null) {
            confirmListener.run();
        }
        dismissSafely();
    }

    public void setConfirmListener(VoidCallbackE confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setPickupStore(StoreBranch pickupStore) {
        this.pickupStore = pickupStore;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FiveTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_pickup_store_confirmation_popup, container, false);
        // pickupStore is read without a null check, so it must already be set when the view is
        // created; an empty branch office name shows blank text.
        binding.textFifth.setText(TextUtils.isEmpty(pickupStore.getBranchOffice()) ? "" : pickupStore.getBranchOffice());
        binding.textFirst.setOnClickListener(this::onCancelClick);
        binding.textSecond.setOnClickListener(this::onConfirmClick);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialogSafely().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialogSafely().getWindow().setAttributes(params);
        getDialogSafely().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only outside touches are blocked; back cancelling is left at the dialog default.
        getDialogSafely().setCanceledOnTouchOutside(false);
    }
}
