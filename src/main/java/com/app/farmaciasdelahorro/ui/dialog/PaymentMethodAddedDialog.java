/*
 * Confirms a saved payment method. Creating the view logs a "payment_successful" screen view with
 * the class name and the session status. Resuming shows a full-width, non-cancellable dialog on a
 * transparent window that closes itself after three seconds.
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

import com.app.farmaciasdelahorro.binding.HeaderRowBinding;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.SafeDialogFragment;

import mx.com.fahorro2.R;

public class PaymentMethodAddedDialog extends SafeDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HeaderRowBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_payment_method_added_success_fragment, container, false);
        // The session status is read from the host cast to MainActivity, while the analytics
        // object comes from the same host cast to BaseActivity, so both casts must hold.
        MainActivity mainActivity =  (MainActivity) getActivity();

        ((BaseActivity) requireActivity()).getAnalytics().logScreenView(
                "payment_successful",
                PaymentMethodAddedDialog.class.getName(),
                SessionStatus.getSessionStatus(mainActivity)
        );
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialogSafely().getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT));
        // The screen's width, as the app's other dialogs.
        getDialogSafely().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialogSafely().setCanceledOnTouchOutside(false);
        getDialogSafely().setCancelable(false);

        // The timer is the only way out, because outside touches and back cancelling are turned
        // off above; each resume posts one more timer.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed( () -> dismissSafely(), 3000);
    }
}
