/*
 * Searches laboratories around a coordinate within a distance, with paging and a text query,
 * through ScheduleService using the stored session token. A successful response's records are
 * copied into a CategoryEntryList before the view is told. The view therefore reads results
 * through getLabSearchModel rather than from the callback arguments, which carry nothing on
 * success.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.listener.LabSearchListener;
import com.app.farmaciasdelahorro.model.CategoryEntryList;

import app.appointment.model.LaboratoryResponse;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.storage.Preferences;
import app.schedule.ScheduleService;

import java.util.List;

/**
 * In the Appointment screen , Presenter handles the interaction between the Model and the View.
 */
public class LabSearchPresenter {
    private final LabSearchListener view;
    /**
     * Filled by searchLab on success; getLabSearchModel hands out this same instance.
     */
    private final CategoryEntryList labSearchModel;
    private final Context context;

    public LabSearchPresenter(Context context, LabSearchListener view) {
        this.view = view;
        this.labSearchModel = new CategoryEntryList();
        this.context = context;
    }

    /**
     * Process the request and calls the View's appropriate method on the result of the request.
     */
    public void searchLab(final String module, final int distance, final double latitude, final double longitude,
                          final String limit, final String offset, final String query) {
        ScheduleService scheduleService = ScheduleService.getInstance();
        // limit and offset are strings passed through unchanged, and distance and coordinates go
        // to the service as given with no range check here.
        scheduleService.searchAppointmentLaboratories(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), module, distance, latitude,
                longitude, limit, offset, query, new ResultCallback<LaboratoryResponse>() {
                    @Override
                    public void onSuccess(LaboratoryResponse response) {
                        // A null view drops the result without storing it, so the model keeps the
                        // previous search's entries.
                        if (view != null && response != null) {
                            labSearchModel.setEntries(response.getRecords());
                            view.onSuccessLabSearchResponse();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (view != null && errors != null && !errors.isEmpty()) {
                            // Only the first error's message is reported; a null or empty list is
                            // ignored.
                            view.onFailureLabSearchResponse(errors.get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * Returns the live instance, so callers holding it see entries from later searches.
     */
    public CategoryEntryList getLabSearchModel() {
        return labSearchModel;
    }
}
