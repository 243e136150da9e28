/*
 * Fetches a page of appointment laboratories near a location and collects them in a PagedResult.
 * getListOfLaboratories sends the module type, distance, coordinates and paging strings to
 * ScheduleService with the session token. On success it records the total and the paging state,
 * replaces or extends the list according to append, and notifies the view. The view reads the data
 * through getLaboratoryData.
 */
package com.app.farmaciasdelahorro.checkout;

import android.content.Context;

import app.appointment.model.LaboratoryResponse;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.schedule.ScheduleService;
import app.storage.Preferences;

import com.app.farmaciasdelahorro.callbacks.listener.LaboratoriesListener;
import com.app.farmaciasdelahorro.callbacks.model.response.PagedResult;

import java.util.List;

public class LaboratoryPresenter {
    private final Context context;
    private final LaboratoriesListener view;
    private final PagedResult model;

    public LaboratoryPresenter(Context context, LaboratoriesListener view) {
        this.context = context;
        this.view = view;
        model = new PagedResult();
    }

    public PagedResult getLaboratoryData() {
        return model;
    }

    /**
     * limit and offset go to the service as given. append must be false for the first page,
     * because appending adds to the list stored by an earlier load.
     */
    public void getListOfLaboratories(String moduleType, int distance, double latitude, double longitude, String limit, String offset, boolean append) {
        ScheduleService.getInstance().listAppointmentLaboratories(
                context,
                HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")),
                moduleType,
                distance,
                latitude,
                longitude,
                limit,
                offset,
                new ResultCallback<LaboratoryResponse>() {
                    @Override
                    public void onSuccess(LaboratoryResponse response) {
                        if (view == null || response == null) {
                            return;
                        }

                        model.setTotalCount(response.getPagination().getTotalRecords());
                        // loadMore follows this call's append flag, not any field of the response.
                        model.setLoadMore(append);
                        // Count of items held before this page is merged in
                        model.setOffset(model.getLaboratories() != null ? model.getLaboratories().size() : 0);

                        if (!append) {
                            model.setLaboratories(response.getRecords());
                        } else {
                            model.getLaboratories().addAll(response.getRecords());
                        }

                        view.onSuccessListOfLaboratories();
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        // A null or empty error list produces no callback, so the view is not told
                        // about the failure.
                        if (view != null && errors != null && !errors.isEmpty()) {
                            view.onFailureResponseHandle(errors.get(0).getMessage());
                        }
                    }
                }
        );
    }
}
