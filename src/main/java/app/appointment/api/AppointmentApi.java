package app.appointment.api;

import app.appointment.model.AppointmentRequest;
import app.appointment.model.AppointmentResponse;
import app.appointment.model.AppointmentUserArrayResponse;
import app.appointment.model.AppointmentUserListResponse;
import app.appointment.model.DoctorAvailabilityResponse;
import app.appointment.model.LaboratoryResponse;
import app.appointment.model.StoreAvailability;
import app.appointment.model.StoreResponse;
import app.model.appointments.AppointmentModifyRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface for the appointment endpoints. Retrofit rejects a null header map, so every
 * call needs a non-null headers argument, even an empty one.
 */
public interface AppointmentApi {


    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * in the base URL. Paths without a leading slash are appended to the base URL path.
     */
    @POST("/api/appointments/additional-auth")
    Call<AppointmentResponse> submitAdditionalAuth(@HeaderMap Map<String, String> headers, @Body AppointmentRequest appointmentRequest);

    /**
     * Retrieves the appointment user addresses.
     *
     * @param headers The headers for the request.
     * @return The appointment user records.
     */
    @GET("/api/appointments-user-addresses")
    Call<AppointmentUserArrayResponse> getAppointmentUserAddresses(@HeaderMap Map<String, String> headers);

    /**
     * Retrieves the appointment stores for the given module.
     *
     * @param headers The headers for the request.
     * @return The store records.
     */
    @GET("api/appointment-stores")
    Call<AppointmentUserListResponse> getAppointmentStores(@HeaderMap Map<String, String> headers, @Query("module") String module);

    /**
     * Retrieves the appointment slots of a store.
     *
     * @param headers The headers for the request.
     * @return The store availability.
     */
    @GET("api/appointment-slots/{filalCode}")
    Call<StoreAvailability> getAppointmentSlots(@HeaderMap Map<String, String> headers, @Path("filalCode") String filalCode, @Query("module") String module);

    /**
     * Same endpoint as listAppointmentLaboratories, plus search. Retrofit leaves out a query
     * parameter whose value is null, so a null search sends the same request as the list call.
     */
    @GET("api/appointment-laboratories")
    Call<LaboratoryResponse> searchAppointmentLaboratories(@HeaderMap Map<String, String> headers, @Query("module") String module, @Query("distance") int distance, @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("limit") String limit, @Query("offset") String offset, @Query("search") String search);

    @POST("api/appointments")
    Call<AppointmentResponse> createAppointment(@HeaderMap Map<String, String> headers, @Body AppointmentRequest appointmentRequest);

    /**
     * Retrofit throws on a null path value and URL-encodes the id before inserting it.
     */
    @GET("api/appointments/{appointmentId}")
    Call<AppointmentResponse> getAppointment(@HeaderMap Map<String, String> headers, @Path("appointmentId") String appointmentId);

    @PUT("/api/appointments/modify")
    Call<AppointmentResponse> modifyAppointment(@HeaderMap Map<String, String> headers, @Body AppointmentModifyRequest request);

    /**
     * Retrieves a page of stores.
     *
     * @param headers The headers for the request.
     * @return The store records.
     */
    @GET("api/stores")
    Call<StoreResponse> getStores(@HeaderMap Map<String, String> headers,
                                  @Query("updatedAt") String timeStamp,
                                  @Query("limit") String limit,
                                  @Query("offset") Long offset);

    /**
     * Retrieves the availability of doctors for the specified store IDs and filal codes.
     *
     * @param headers    A map of headers to be included in the request.
     * @param storeIds   The IDs of the stores.
     * @param filalCodes The filal codes of the stores.
     * @return A Call object representing the request to retrieve the doctor availability.
     */
    @GET("api/stores/doctor-availability-som")
    Call<DoctorAvailabilityResponse> getDoctorAvailability(@HeaderMap Map<String, String> headers, @Query("storeIds") String storeIds, @Query("filalCodes") String filalCodes);
    /**
     * distance, latitude and longitude are primitives and are always sent, zero included. limit
     * and offset are dropped when null.
     */
    @GET("api/appointment-laboratories")
    Call<LaboratoryResponse> listAppointmentLaboratories(@HeaderMap Map<String, String> headers, @Query("module") String module, @Query("distance") int distance, @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("limit") String limit, @Query("offset") String offset);
    /**
     * filalCode goes in the query string and the modify request in the body. The leading slash
     * resolves this path from the host root.
     */
    @PUT("/api/appointment-laboratories")
    Call<AppointmentResponse> modifyAppointmentLaboratory(@HeaderMap Map<String, String> headers, @Query("filalCode") long filalCode, @Body AppointmentModifyRequest request);

}
