package com.app.farmaciasdelahorro.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.binding.OrderSummaryBinding2;
import com.app.farmaciasdelahorro.model.PatientBooking;
import com.pelraro.uiutils.SafeDialogFragment;

import app.appointment.model.AppointmentResponse;
import mx.com.fahorro2.R;

/**
 * Confirmation of a booked (or rescheduled) lab appointment: the first patient's folio (the file
 * number the appointment look-up takes) and name, and the laboratory, from the AppointmentResponse passed as
 * BOOK_APPOINTMENT_SUCCESS_RESPONSE. Its OK button closes it.
 */
public class BookAppointmentSuccessFragment extends SafeDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OrderSummaryBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.dialog_lab_book_appointment_success_fragment, container, false);
        AppointmentResponse response = getArguments() == null ? null
                : (AppointmentResponse) getArguments().getSerializable("BOOK_APPOINTMENT_SUCCESS_RESPONSE");
        if (response != null) {
            if (response.getAppointmentUsers() != null && !response.getAppointmentUsers().isEmpty()) {
                PatientBooking patient = response.getAppointmentUsers().get(0);
                binding.totalText.setText(patient.getFolioId());
                binding.titleText.setText(patient.getFirstName() + " " + patient.getLastName());
            }
            if (response.getAppointmentLaboratory() != null) {
                binding.statusText.setText(response.getAppointmentLaboratory().getName());
                binding.dateText.setText(response.getAppointmentLaboratory().getAddress());
            }
        }
        binding.footerText.setOnClickListener(v -> dismissSafely());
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
