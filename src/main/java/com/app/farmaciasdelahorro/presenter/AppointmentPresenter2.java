/*
 * Fetches postal-code data and a single appointment for the lab appointment booking screen. Each
 * request goes through a singleton service with a token header built from the stored session.
 * Results come back asynchronously through ResultCallback. Postal codes go straight to the
 * listener. The appointment is first stored in this presenter's ProductListState, so the view
 * reads it through getAppointmentModel once onGetAppointmentDetails fires.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.AppointmentDetailsListener;
import com.app.farmaciasdelahorro.callbacks.model.ProductListState;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import adyen.address.model.PostCodeResponse;
import adyen.address.service.AddressService;
import app.appointment.model.AppointmentResponse;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.storage.Preferences;
import app.schedule.ScheduleService;

import java.util.List;

/**
 * In the Lab appointment book page,  Presenter handles the interaction between the Model and the View.
 */
public class AppointmentPresenter2 {
    private final Context context;
    private final AppointmentDetailsListener listener;
    private final ScheduleService appointmentRepository;
    private final ProductListState appointmentModel;

    public AppointmentPresenter2(Context context, AppointmentDetailsListener listener) {
        this.context = context;
        this.listener = listener;
        // Created once per presenter and overwritten by each successful loadAppointmentDetails;
        // views should read it only after the listener's success callback.
        this.appointmentModel = new ProductListState();
        this.appointmentRepository = ScheduleService.getInstance();

    }

    public void fetchPostalCodes(String code) {
        AddressService addressService = AddressService.getInstance();
        // The session token is read from preferences at call time, so a token saved after
        // construction is still used.
        addressService.findPostCode(context, new ResultCallback<PostCodeResponse>() {
            @Override
            public void onSuccess(PostCodeResponse results) {
                if (results != null && listener != null) {
                    listener.onFetchPostalCodesSuccess(results);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                // On failure only the loader is hidden and the listener gets no call; a null or
                // empty error list, or a null listener, leaves the loader shown.
                if (errors != null && !errors.isEmpty() && listener != null) {
                    ((MainActivity)context).hideLoader();
                }
            }
        }, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), code);

    }

    public void loadAppointmentDetails(String id) {
        appointmentRepository.getAppointment(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), id, new ResultCallback<AppointmentResponse>() {
            @Override
            public void onSuccess(AppointmentResponse model) {
                // The appointment is stored before the listener is notified, so the view's handler
                // already sees it through getAppointmentModel; with a null listener the response
                // is dropped without being stored.
                if (listener != null) {
                    appointmentModel.setAppointment(model);
                    listener.onGetAppointmentDetails();
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (listener != null && errors != null && !errors.isEmpty()) {
                    // Only the first error's message is passed on; a null or empty list produces
                    // no callback.
                    listener.onGetAppointmentDetailsFailure(errors.get(0).getMessage());
                }
            }
        });
    }

    public ProductListState getAppointmentModel() {
        return this.appointmentModel;
    }
}
