/*
 * Wraps the schedule service's appointment calls for one screen. Each public method sends a
 * request authenticated with the session token read from preferences. On success it saves the
 * response in a shared ProductListState before notifying the listener, so the screen reads the
 * data back through getAppointmentStore once a notification arrives. Failures are reported only by
 * the first ApiError's message, and nothing is stored or reported when the listener is null. A
 * modify request can be resent once automatically.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.AppointmentActionListener;
import com.app.farmaciasdelahorro.callbacks.model.ProductListState;

import app.network.api.ResultCallback;
import app.schedule.ScheduleService;
import app.appointment.model.AppointmentResponse;
import app.appointment.model.AppointmentUserArrayResponse;
import app.model.appointments.AppointmentModifyRequest;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.storage.Preferences;

import java.util.List;

public class AppointmentApi {

    private final Context context;
    /**
     * Holds the latest single appointment and the user's appointment list. It is created once per
     * instance and returned as is by getAppointmentStore, so the screen sees every later write.
     */
    private final ProductListState store;
    private final ScheduleService api;
    private final AppointmentActionListener listener;

    public AppointmentApi(Context context, AppointmentActionListener listener) {
        this.context = context;
        this.listener = listener;
        store = new ProductListState();
        api = ScheduleService.getInstance();
    }

    /**
     * Starts a modify request with its retry unused, so one automatic resend is still allowed.
     */
    public void modifyAppointment(AppointmentModifyRequest request) {
        sendModifyAppointment(request, false);
    }

    // Retries once when the backend reports the appointment was not rescheduled
    private void sendModifyAppointment(AppointmentModifyRequest request, boolean retried) {
        // A one-element array lets the anonymous callback read and write the flag. Each call gets
        // its own array, so the one-resend limit comes from the recursive call passing true, not
        // from this flag being shared between attempts.
        final boolean[] isRetry = {retried};
        api.modifyAppointment(context, HeaderFactory.withToken(Preferences.getString(context,"ApiSession", "")), request, new ResultCallback<AppointmentResponse>() {
            @Override
            public void onSuccess(AppointmentResponse result) {
                if (listener != null) {
                    store.setAppointment(result);
                    listener.onModifyAppointmentSuccessResponse(result);
                }
            }
            @Override
            public void onError(List<ApiError> errorList) {
                if (listener != null && errorList != null && !errorList.isEmpty()) {
                 // Example: the first attempt fails with error.appointment.not.rescheduled
                 // (compared ignoring case) while retried is false, so the same request is sent
                 // again with retried true. If that second attempt fails with any code, including
                 // the same one, the first message goes to onHandleFailure.
                 if (errorList.get(0).getCode().equalsIgnoreCase("error.appointment.not.rescheduled") && !isRetry[0]) {
                        sendModifyAppointment(request, true);
                        isRetry[0] =true;
                    } else {
                     listener.onHandleFailure(errorList.get(0).getMessage());
                    }
                }
            }
        });
    }

    /**
     * Loads one appointment by id. The listener gets only a bare signal and must read the
     * appointment from the store.
     */
    public void getAppointmentDetails(String appointmentId) {
        api.getAppointment(context, HeaderFactory.withToken(Preferences.getString(context,"ApiSession", "")), appointmentId, new ResultCallback<AppointmentResponse>() {
            @Override
            public void onSuccess(AppointmentResponse result) {
                if (listener != null) {
                    store.setAppointment(result);
                    listener.onGetAppointmentDetails();
                }
            }
            @Override
            public void onError(List<ApiError> errorList) {
                if (listener != null && errorList != null && !errorList.isEmpty()) {
                    listener.onGetAppointmentDetailsFailure(errorList.get(0).getMessage());
                }
            }
        });
    }

    public ProductListState getAppointmentStore() {
        return store;
    }

    /**
     * Fetches the signed-in user's appointments into the store. Failures use the same callback as
     * getAppointmentDetails, so the listener cannot tell the two requests apart by callback alone.
     */
    public void getUserAppointments() {
        api.getAppointmentUserAddresses(context, HeaderFactory.withToken(Preferences.getString(context,"ApiSession", "")), new ResultCallback<AppointmentUserArrayResponse>() {
            @Override
            public void onSuccess(AppointmentUserArrayResponse response) {
                if (listener != null) {
                    store.setUserAppointments(response);
                    listener.onGetUserAppointmentsDetails();
                }
            }
            @Override
            public void onError(List<ApiError> errorList) {
                if (listener != null && errorList != null && !errorList.isEmpty()) {
                    listener.onGetAppointmentDetailsFailure(errorList.get(0).getMessage());
                }
            }
        });
    }
}
