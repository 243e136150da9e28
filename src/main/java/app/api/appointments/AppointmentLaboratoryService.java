/*
 * Lazily created singleton that loads pages of laboratory appointments. loadAppointments gives
 * ApiRequester a lambda that builds the request through requestAppointments, and the
 * AppointmentLaboratoryResponse reaches the caller through the ResultCallback. The sort arguments
 * and the current time from DateHelper are filled in on every request, so callers pass only
 * headers, limit, offset and endDate.
 */
package app.api.appointments;

import android.content.Context;

import app.api.appointments.laboratory.AppointmentLaboratoryApi;
import app.date.DateHelper;
import app.model.appointments.AppointmentLaboratoryResponse;
import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;

import java.util.Map;

import retrofit2.Call;

public class AppointmentLaboratoryService extends BaseApiService {

    private static AppointmentLaboratoryService instance;

    private AppointmentLaboratoryService(String... interfaces) {
        super(interfaces);
    }

    /**
     * Synchronized so that concurrent first calls still create one instance. Only the first call's
     * interfaces configure it; later calls get the existing instance whatever they pass.
     */
    public static synchronized AppointmentLaboratoryService getInstance(String... interfaces) {
        if (instance == null) {
            instance = new AppointmentLaboratoryService(interfaces);
        }
        return instance;
    }

    private Call requestAppointments(Map<String, String> additionalHeaders, String limit,
            Long offset, String endDate) {
        // results are sorted ascending by preference
        Call<AppointmentLaboratoryResponse> call = api
                .create(AppointmentLaboratoryApi.class).fetchAppointmentLaboratories(additionalHeaders,
                        limit, offset, "asc", "preference",
                        DateHelper.getCurrentMillis(), endDate);
        return call;
    }

    public void loadAppointments(Context context, Map<String, String> additionalHeaders, String limit,
            Long offset, String endDate, ResultCallback<AppointmentLaboratoryResponse> resultCallback) {
        // The Call is built only when ApiRequester runs this lambda, not at this point.
        ApiRequester.getInstance().execute(context, () -> requestAppointments(additionalHeaders,
                limit, offset, endDate), resultCallback);
    }
}
