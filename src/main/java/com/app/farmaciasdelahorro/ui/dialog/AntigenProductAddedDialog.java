/*
 * Shows a success dialog in one of two modes, picked by whether the arguments hold the
 * "IS_ANTIGEN_PRODUCT" key. With the key, a tappable image and a locale-dependent caption are
 * shown, and the dialog waits for a tap on that image. Without it, the image is hidden and the
 * dialog closes itself after three seconds. Outside touches and back cancelling are off in both
 * modes, so the tap or the timer is the only way out.
 */
package com.app.farmaciasdelahorro.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.ImageTextBinding;
import com.pelraro.uiutils.SafeDialogFragment;

import app.storage.Preferences;
import app.device.DeviceUtil;

import mx.com.fahorro2.R;

public class AntigenProductAddedDialog extends SafeDialogFragment {
    private ImageTextBinding binding;

    private void onOkClick(View v) {
        dismissSafely();
    }

    private void initUI() {
        // Only the key's presence counts; the value stored under it is never read.
        if (getArguments() != null && getArguments().containsKey("IS_ANTIGEN_PRODUCT")) {
            binding.imageStart.setVisibility(View.VISIBLE);
            // A locale code of "es-US", in any letter case, picks the Spanish preference text and
            // every other locale picks the English one; an empty or missing preference falls back
            // to the bundled message.
            if(DeviceUtil.getLocaleCode().equalsIgnoreCase("es-US")){
                binding.textCaption.setText(!TextUtils.isEmpty(Preferences.getString(getActivity(),"KEY_ANTIGEN_ADD_SUCCESS_SPANISH", "")) ? (Preferences.getString(getActivity(),"KEY_ANTIGEN_ADD_SUCCESS_SPANISH", "")): getActivity().getString(R.string.antigen_product_added_message));
            }
            else {
                binding.textCaption.setText(!TextUtils.isEmpty(Preferences.getString(getActivity(),"KEY_ANTIGEN_ADD_SUCCESS_ENGLISH", "")) ? (Preferences.getString(getActivity(),"KEY_ANTIGEN_ADD_SUCCESS_ENGLISH", "")): getActivity().getString(R.string.antigen_product_added_message));
            }
        } else {
            binding.imageStart.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_blue_success, container, false);
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialogSafely().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The screen's width, as the app's other dialogs.
        getDialogSafely().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialogSafely().setCanceledOnTouchOutside(false);
        getDialogSafely().setCancelable(false);
        // This repeats the key test from initUI to choose between tap-to-close and the
        // three-second timer, so the two checks must change together.
        if (getArguments() != null && getArguments().containsKey("IS_ANTIGEN_PRODUCT")) {
            binding.imageStart.setOnClickListener(this::onOkClick);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(this::dismissSafely, 3000);
        }
    }
}
