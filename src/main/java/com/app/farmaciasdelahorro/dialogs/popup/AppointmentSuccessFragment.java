package com.app.farmaciasdelahorro.dialogs.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.OrderListBinding2;
import com.pelraro.uiutils.SafeDialogFragment;

import mx.com.fahorro2.R;

/**
 * Confirmation of a paid store appointment (antigen and other no-cart bookings); the layout holds
 * the whole message. Its OK button closes it.
 */
public class AppointmentSuccessFragment extends SafeDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OrderListBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.dialog_book_appointment_success_fragment, container, false);
        binding.amountText.setOnClickListener(v -> dismissSafely());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialogSafely().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialogSafely().setCanceledOnTouchOutside(false);
    }
}
