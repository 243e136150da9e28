/*
 * Reschedules a laboratory appointment and loads a store's appointment slots, passing results to a
 * RescheduleAppointmentListener. Both requests use the "ApiSession" token and complete
 * asynchronously. The slot response is also kept in a CategoryListState for later reads through
 * getSlotStore. A rescheduling request that fails with the not-rescheduled error code is sent once
 * more before the error reaches the view.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.RescheduleAppointmentListener;
import com.app.farmaciasdelahorro.callbacks.model.CategoryListState;

import app.network.api.ResultCallback;
import app.model.appointments.AppointmentModifyRequest;
import app.schedule.ScheduleService;
import app.appointment.model.AppointmentResponse;
import app.appointment.model.StoreAvailability;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.storage.Preferences;

import java.util.List;

public class AppointmentPresenter {
    private final RescheduleAppointmentListener view;
    private final Context context;
    private final ScheduleService repository;
    private final CategoryListState slotStore;

    public AppointmentPresenter(Context context, RescheduleAppointmentListener view) {
        this.context = context;
        this.view = view;
        slotStore = new CategoryListState();
        repository = ScheduleService.getInstance();
    }

    /**
     * The flag is a one-element array so the anonymous callback can change it. Every call
     * creates its own flag; the one issued from onError starts with it already set.
     */
    public void rescheduleAppointment(final AppointmentModifyRequest requestBody) {
        // Starting with retried false allows exactly one automatic retry.
        rescheduleAppointment(requestBody, false);
    }

    /**
     * retried is false for the caller's request and true only for the single retry issued from
     * onError.
     */
    private void rescheduleAppointment(final AppointmentModifyRequest requestBody, final boolean retried) {
        // retries the request when the server reports it was not rescheduled
        final boolean[] clickDone = {retried};

        // The store code for the request is taken from the request body itself.
        repository.modifyAppointmentLaboratory(this.context,
                HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                requestBody.getFilalCode(), requestBody, new ResultCallback<AppointmentResponse>() {
                    @Override
                    public void onSuccess(AppointmentResponse result) {
                        if (view != null) {
                            view.onRescheduleAppointmentSuccessResponse(result);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> error) {
                        if (view == null || error == null || error.isEmpty())
                            return;

                        // The code check ignores case; any other error, or this one on the retried
                        // call, goes to the view with the first error's message.
                        if (error.get(0).getCode().equalsIgnoreCase("error.laboratory.appointment.not.rescheduled")
                                && !clickDone[0]) {
                            // Example: the first attempt fails with this code and its flag is
                            // false, so a second request runs with its flag true; if that one
                            // fails with the same code too, the view gets the message and no third
                            // request is made.
                            rescheduleAppointment(requestBody, true);
                            // Setting the flag after the retry stops this same callback from
                            // retrying again if its onError is invoked a second time.
                            clickDone[0] = true;

                        } else
                            view.onRescheduleAppointmentErrorResponse(error.get(0).getMessage());
                    }
                });
    }

    public void fetchSlotsByFilialCode(String rfCode) {
        repository.getAppointmentSlotsForModule(this.context,
                HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), rfCode, new ResultCallback<StoreAvailability>() {
                    @Override
                    public void onSuccess(StoreAvailability response) {
                        // Slots are stored only while a view is attached, so getSlotStore keeps
                        // its previous availability when the view is gone.
                        if (view != null) {
                            slotStore.setStoreAvailability(response);
                            view.successfullyGetAppointmentSlotByFilalCode(response);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> error) {
                        if (view == null || error == null || error.isEmpty())
                            return;
                        view.onFailureToGetAppointmentSlotByFilalCode(error.get(0).getMessage());
                    }
                });
    }

    /**
     * Returns the store filled by fetchSlotsByFilialCode; this class sets no availability in it
     * until a load succeeds while a view is attached.
     */
    public CategoryListState getSlotStore() {
        return slotStore;
    }

}
