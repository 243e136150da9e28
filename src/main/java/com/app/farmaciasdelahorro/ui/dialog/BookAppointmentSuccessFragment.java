package com.app.farmaciasdelahorro.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.OrderListBinding2;
import com.pelraro.uiutils.SafeDialogFragment;

import app.appointment.model.AppointmentResponse;
import mx.com.fahorro2.R;

/**
 * The dialog shown once an appointment is booked or rescheduled. Arguments:
 * BOOK_APPOINTMENT_SUCCESS_RESPONSE (the AppointmentResponse), IS_BOOK_APPOINTMENT (true for a new
 * or moved booking) and MODULE_TYPE. The okay text closes it.
 */
public class BookAppointmentSuccessFragment extends SafeDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OrderListBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.dialog_book_appointment_success_fragment, container, false);
        AppointmentResponse response = null;
        boolean isBooking = false;
        if (getArguments() != null) {
            response = (AppointmentResponse) getArguments().getSerializable("BOOK_APPOINTMENT_SUCCESS_RESPONSE");
            isBooking = getArguments().getBoolean("IS_BOOK_APPOINTMENT", false);
        }
        binding.titleText.setText(isBooking ? R.string.book_appointment : R.string.appointment_rescheduled_successfully);
        binding.dateText.setText(response != null && response.getAppointmentId() != null ? response.getAppointmentId() : "");
        binding.statusText.setText(R.string.antigen_message);
        binding.amountText.setText(R.string.ok);
        binding.amountText.setOnClickListener(v -> dismissSafely());
        setCancelable(false);
        return binding.getRoot();
    }
}
