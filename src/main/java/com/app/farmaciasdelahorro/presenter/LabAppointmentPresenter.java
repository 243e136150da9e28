/*
 * Loads a page of lab appointments filtered by status, sending guest headers rather than a session
 * token. On either result it hides the MainActivity loader, so the context passed in must be that
 * activity. The full response is kept in an AppointmentRecord, and only its records list is handed
 * to the listener.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.LabAppointmentListener;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import app.api.appointments.AppointmentLaboratoryService;
import app.model.appointments.AppointmentLaboratoryResponse;
import app.model.appointments.AppointmentRecord;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;

import java.util.List;

/**
 * In the upcoming appointment page,  Presenter handles the interaction between the Model and the View.
 */
public class LabAppointmentPresenter {
    private final Context context;
    private final LabAppointmentListener listener;
    /**
     * Replaced on each successful load; no method in this class reads it back.
     */
    private final AppointmentRecord labAppointmentModel;

    public LabAppointmentPresenter(Context activity, LabAppointmentListener listener) {
        this.context = activity;
        this.listener = listener;
        this.labAppointmentModel = new AppointmentRecord();
    }


    /**
     * Process the request and calls the listener's appropriate method on the result of the request.
     */
    public void loadLabAppointment(String limit, Long timeoffset, String status) {
        AppointmentLaboratoryService appointmentService = AppointmentLaboratoryService.getInstance();
        // limit, timeoffset and status are forwarded unchanged, and the result arrives later on
        // the callback, not on return.
        appointmentService.loadAppointments(context,HeaderFactory.guestHeaders(), limit, timeoffset, status, new ResultCallback<AppointmentLaboratoryResponse>() {
            @Override
            public void onSuccess(AppointmentLaboratoryResponse response) {
                // With a null response or null listener nothing happens, so the loader stays
                // shown.
                if (response != null && listener != null) {
                    ((MainActivity)context).hideLoader();
                    // The response is stored before the listener runs, so the stored record
                    // matches what the view is given.
                    labAppointmentModel.setResponse(response);
                    listener.onSuccessLabAppointmentResponse(response.getRecords());
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                // A null or empty error list is ignored; otherwise the loader is hidden and the
                // first message is reported.
                if (errors != null && !errors.isEmpty() && listener != null) {
                    ((MainActivity)context).hideLoader();
                    listener.onFailureLabAppointmentResponse(errors.get(0).getMessage());
                }
            }
        });
    }
}
