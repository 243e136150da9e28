/*
 * Shows a fixed confirmation layout as a full-width dialog on a transparent window that the user
 * cannot cancel, and closes it by itself three seconds after it resumes.
 */
package com.app.farmaciasdelahorro.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.ThumbnailBinding;
import com.pelraro.uiutils.SafeDialogFragment;

import mx.com.fahorro2.R;

public class AddAddressSuccessDialog extends SafeDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ThumbnailBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_address_success_fragment, container, false);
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

        // A new main-thread timer is posted on each resume, so a dialog resumed twice has two
        // pending dismiss calls; the timer is the only way out, because outside touches and back
        // cancelling are both turned off above.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::dismissSafely, 3000);
    }
}
