/*
 * Runs two separate lookups for a PlaceSearchListener. Place autocomplete goes through
 * PlacesRepository, and its predictions are kept in a SearchModel. Doctor availability goes
 * through ScheduleService, and its result is handed straight to the listener. Both report failure
 * through onFailurePlaceSearchResponse with the first error message, so the callback alone does
 * not tell the listener which request failed.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import app.network.api.ResultCallback;
import app.places.PlacesRepository;
import app.places.model.AutocompleteResponse;
import app.schedule.ScheduleService;
import app.appointment.model.DoctorAvailabilityResponse;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.storage.Preferences;

import com.app.farmaciasdelahorro.callbacks.PlaceSearchListener;
import com.app.farmaciasdelahorro.callbacks.model.SearchModel;

import java.util.List;

/**
 * Controller for searching places for auto-complete: list of matching prediction objects.
 */
public class PlaceSearchPresenter {


    /**
     * Fetched once in the constructor and reused for every search.
     */
    private final PlacesRepository repository;
    private final Context context;
    final PlaceSearchListener listener;
    /**
     * Holds only autocomplete predictions; doctor status is never stored here.
     */
    final SearchModel store;

    public PlaceSearchPresenter(Context context, PlaceSearchListener listener) {
        this.repository = PlacesRepository.getInstance();
        this.context = context;
        this.listener = listener;
        this.store = new SearchModel();
    }

    public void fetchDoctorStatus(String id) {
           // Uses guest headers, so no stored session value is sent. A success is reported only
           // when both the result and its records are non-null.
           ScheduleService.getInstance().getDoctorAvailability(context, HeaderFactory.guestHeaders(), "all", id, new ResultCallback<DoctorAvailabilityResponse>() {
        @Override
        public void onSuccess(DoctorAvailabilityResponse result) {
            if (result != null  && result.getRecords() != null
                    && listener != null) {
                listener.successfullyGetDoctorStatus(result);
            }
        }

        @Override
        public void onError(List<ApiError> errors) {
            if (listener != null && errors != null && !errors.isEmpty()){
                listener.onFailurePlaceSearchResponse(errors.get(0).getMessage());
            }
        }
    });
    }

    public SearchModel getStore() {
        return store;
    }


    /**
     * Sends the search text as the last argument with the stored ApiSession headers. Predictions
     * are stored before onSuccessPlaceSearchResponse fires, and a response without predictions
     * reports nothing.
     */
    public void searchPlaces(String name) {


        repository.autocomplete(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "") ),new ResultCallback<AutocompleteResponse>() {
            @Override
            public void onSuccess(AutocompleteResponse result) {
                if (result != null && result.getPredictions() != null
                        && listener != null) {
                    store.setPredictions(result.getPredictions());
                    listener.onSuccessPlaceSearchResponse();
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty()) {
                    if (listener != null) {
                        listener.onFailurePlaceSearchResponse(errors.get(0).getMessage());
                    }
                }
            }
        }, name);
    }
}
