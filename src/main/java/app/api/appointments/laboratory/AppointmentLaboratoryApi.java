/*
 * Retrofit declaration of the paged, sorted appointment-laboratory fetch; each argument becomes a
 * header or a query parameter of one GET request.
 */
package app.api.appointments.laboratory;

import app.model.appointments.AppointmentLaboratoryResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

public interface AppointmentLaboratoryApi {

    /**
     * Retrofit leaves out query parameters whose value is null, but endDate is a primitive long
     * and so is always sent.
     */
    @GET("/api/appointment-laboratories/fetch")
    Call<AppointmentLaboratoryResponse> fetchAppointmentLaboratories(
            @HeaderMap Map<String, String> additionalHeaders,
            @Query("limit") String limit,
            @Query("offset") Long offset,
            @Query("sortType") String sortType,
            @Query("sortColumn") String sortColumn,
            @Query("endDate") long endDate,
            @Query("folioId") String folioId
    );
}
