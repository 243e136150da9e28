/*
 * Shows the message passed in the arguments under "SUCCESS_MESSAGE_KEY". Two seconds after the
 * view is created, it runs the optional dismiss listener and then closes itself.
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
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.IconLabelBinding3;
import com.app.farmaciasdelahorro.ui.listener.VoidCallbackB;
import com.pelraro.uiutils.SafeDialogFragment;

import mx.com.fahorro2.R;

public class SuccessMessageDialog extends SafeDialogFragment {

    /**
     * Optional; it is only called if it was set through setDismissListener before the timer fires.
     */
    private VoidCallbackB dismissListener3;

    private void notifyDismissAndClose() {
        // The listener runs before the dismiss.
        if (dismissListener3 != null) {
            dismissListener3.run();
        }
        dismissSafely();
    }

    public void setDismissListener(VoidCallbackB dismissListener) {
        this.dismissListener3 = dismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IconLabelBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_success, container, false);
        // The arguments are read without a null check, so they must be set before the dialog is
        // shown; a missing key yields a null message.
        String text = getArguments().getString("SUCCESS_MESSAGE_KEY");
        binding.label.setText(text);
        // Unlike the other auto-closing dialogs, this timer starts in onCreateView, so it runs
        // once per view creation rather than on each resume.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed( () -> notifyDismissAndClose(), 2000);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialogSafely().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialogSafely().getWindow().setAttributes(params);
        getDialogSafely().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialogSafely().setCanceledOnTouchOutside(false);
    }
}
