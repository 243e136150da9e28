package com.app.farmaciasdelahorro.dialogs.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.adapter3.ApplicantAdapter;
import com.app.farmaciasdelahorro.binding.OrderListBinding2;
import com.pelraro.uiutils.SafeDialogFragment;

import app.appointment.model.AppointmentResponse;
import mx.com.fahorro2.R;

/**
 * Confirmation of a paid store appointment (antigen and other no-cart bookings): each patient's
 * folio and name, from the AppointmentResponse passed as BOOK_APPOINTMENT_SUCCESS_RESPONSE. Its
 * OK button closes it.
 */
public class AppointmentSuccessFragment extends SafeDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OrderListBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.dialog_book_appointment_success_fragment, container, false);
        AppointmentResponse response = getArguments() == null ? null
                : (AppointmentResponse) getArguments().getSerializable("BOOK_APPOINTMENT_SUCCESS_RESPONSE");
        if (response != null) {
            binding.itemsList.setAdapter(new ApplicantAdapter(getContext(), response.getAppointmentUsers()));
        }
        binding.amountText.setOnClickListener(v -> dismissSafely());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialogSafely().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The message's views fill the dialog's width, so the window takes the screen's.
        getDialogSafely().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialogSafely().setCanceledOnTouchOutside(false);
    }
}
