/*
 * Shows a full-width password reset confirmation. Two seconds after resuming, it closes itself and
 * finishes the host activity, which leaves that screen as well.
 */
package com.app.farmaciasdelahorro.ui.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.CardItemBinding3;
import com.pelraro.uiutils.SafeDialogFragment;

import mx.com.fahorro2.R;

public class ForgotPasswordSuccessDialog extends SafeDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CardItemBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password_successful, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen's width, as the app's other dialogs.
        WindowManager.LayoutParams params = getDialogSafely().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialogSafely().getWindow().setAttributes(params);
        Handler handler = new Handler(Looper.getMainLooper());
        // Each resume posts one more delayed call; the checks in dismissAndFinish make a late call
        // do nothing once the dialog is paused, hidden or detached.
        handler.postDelayed( () -> dismissAndFinish(), 2000);

    }


    /**
     * Both steps need the fragment to be added, visible, resumed and attached to an activity; the
     * dialog is dismissed before the activity is finished.
     */
    private void dismissAndFinish() {
        if (isAdded() && isVisible() && isResumed()) {
            if(getActivity() != null) {
                dismissSafely();
                getActivity().finish();
            }
        }
    }
}
