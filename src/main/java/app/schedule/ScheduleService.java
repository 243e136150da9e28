/*
 * Singleton client for appointment scheduling that drives AppointmentApi. It creates, fetches and
 * modifies appointments, submits additional auth, queries doctor availability and store slots, and
 * lists or searches laboratories, stores and the user's addresses. Each public method captures its
 * arguments in a lambda, and the lambda calls a private builder that obtains an AppointmentApi
 * from the inherited api and returns an unexecuted Call. ApiRequester.getInstance().execute
 * receives the context, that lambda and the callback, so when and how the request runs is decided
 * there.
 */
package app.schedule;

import android.content.Context;

import app.appointment.api.AppointmentApi;
import app.appointment.model.AppointmentRequest;
import app.appointment.model.AppointmentResponse;
import app.appointment.model.AppointmentUserArrayResponse;
import app.appointment.model.AppointmentUserListResponse;
import app.appointment.model.DoctorAvailabilityResponse;
import app.appointment.model.LaboratoryResponse;
import app.appointment.model.StoreAvailability;
import app.appointment.model.StoreResponse;
import app.model.appointments.AppointmentModifyRequest;
import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;
import com.app.farmaciasdelahorro.util.PreferenceHelper;

import java.util.Map;

import retrofit2.Call;

public class ScheduleService extends BaseApiService {

    /**
     * Static, so once created it is shared by every caller regardless of the url they pass later.
     */
    private static ScheduleService instance;

    /**
     * Private, so instances come only through getInstance. The url varargs go straight to
     * BaseApiService.
     */
    private ScheduleService(String... url){
        super(url);
    }

    /**
     * latitude, longitude and distance are primitives and can never be null. Only the String
     * arguments can be left out as null.
     */
    private Call callListAppointmentLaboratories(Map headers, String module, int distance, double latitude,
                                                 double longitude, String limit, String offset){

        return api.create(AppointmentApi.class).listAppointmentLaboratories(headers, module, distance,
                latitude, longitude, limit, offset);
    }

    /**
     * Takes the same parameters as the list variant plus a free-text query, and sends them to a
     * separate search method.
     */
    private Call callSearchAppointmentLaboratories(Map headers, String module, int distance, double latitude,
                                                   double longitude, String limit, String offset, String query){

        return api.create(AppointmentApi.class).searchAppointmentLaboratories(headers, module, distance,
                latitude, longitude, limit, offset, query);
    }

    /**
     * The third value is forwarded as userId. getStores below passes its filialCode argument into
     * this slot.
     */
    private Call callGetStores(Map headers, String state, String municipality, Long userId){
        return api.create(AppointmentApi.class).getStores(headers, state, municipality, userId);
    }

    private Call callGetAppointmentUserAddresses(Map headers){
        return api.create(AppointmentApi.class).getAppointmentUserAddresses(headers);
    }

    private Call callModifyAppointment(Map headers, AppointmentModifyRequest appointmentModifyRequest){
        return api.create(AppointmentApi.class).modifyAppointment(headers, appointmentModifyRequest);
    }

    /**
     * The laboratory variant takes the appointment id as a separate Long, while
     * callModifyAppointment sends only the request object.
     */
    private Call callModifyAppointmentLaboratory(Map headers, Long appointmentId, AppointmentModifyRequest appointmentModifyRequest){
        return api.create(AppointmentApi.class).modifyAppointmentLaboratory(headers, appointmentId, appointmentModifyRequest);
    }

    /**
     * Synchronized lazy creation. The first caller's url builds the instance, and any url passed
     * later is ignored.
     */
    public static synchronized ScheduleService getInstance(String... url){
        if(instance == null){
            instance = new ScheduleService(url);
        }
        return instance;
    }

    private Call callCreateAppointment(Map headers, AppointmentRequest appointments){
        return this.api.create(AppointmentApi.class).createAppointment(headers,appointments);
    }

    private Call callSubmitAdditionalAuth(Map headers, AppointmentRequest appointmentRequest) {
        return this.api.create(AppointmentApi.class).submitAdditionalAuth(headers, appointmentRequest);
    }

    /**
     * appointmentId and data are forwarded untouched as strings, so any formatting of data is the
     * caller's job.
     */
    private Call callGetDoctorAvailability(Map headers, String appointmentId, String data){
        return this.api.create(AppointmentApi.class).getDoctorAvailability(headers,appointmentId, data);
    }

    private Call callGetAppointment(Map headers, String appointmentId){
        return this.api.create(AppointmentApi.class).getAppointment(headers,appointmentId);
    }

    /**
     * Shares AppointmentApi.getAppointmentSlots with the module variant below. Here the caller
     * supplies the second argument.
     */
    private Call callGetAppointmentSlots(Map headers, String filialCode, String data){
        return this.api.create(AppointmentApi.class).getAppointmentSlots(headers,filialCode, data);
    }

    /**
     * The second argument is the module type stored in preferences, not a caller value. It is read
     * when the lambda runs, not when getAppointmentSlotsForModule is called, so a change saved in
     * between is picked up.
     */
    private Call callGetAppointmentSlotsForModule(Map headers, String filialCode, Context context){
        return this.api.create(AppointmentApi.class).getAppointmentSlots(headers,filialCode, PreferenceHelper.getSelectedModuleType(context));
    }

    private Call callGetAppointmentStores(Map headers, String appointmentId){
        return this.api.create(AppointmentApi.class).getAppointmentStores(headers,appointmentId);
    }

    /**
     * The method returns void, so the outcome reaches the caller only through resultCallback.
     */
    public void modifyAppointment(Context context,
                                  final Map<String,String> headers,
                                  final AppointmentModifyRequest appointmentModifyRequest,
                                  final ResultCallback<AppointmentResponse> resultCallback){

        ApiRequester.getInstance().execute(context, () -> callModifyAppointment(headers,
                appointmentModifyRequest), resultCallback);
    }

    public void modifyAppointmentLaboratory(Context context,
                                  final Map<String,String> headers,
                                  final Long appointmentId,
                                  final AppointmentModifyRequest appointmentModifyRequest,
                                  final ResultCallback<AppointmentResponse> resultCallback){

        ApiRequester.getInstance().execute(context, () -> callModifyAppointmentLaboratory(headers,
                appointmentId, appointmentModifyRequest), resultCallback);
    }

    /**
     * createAppointment and submitAdditionalAuth take the same AppointmentRequest type and expect
     * AppointmentResponse, but they go to different AppointmentApi methods.
     */
    public void createAppointment(Context context,
                                  final Map<String,String> headers,
                                  final AppointmentRequest appointments,
                                  final ResultCallback<AppointmentResponse> resultCallback)
    {
        ApiRequester.getInstance().execute(context, () -> callCreateAppointment(headers, appointments), resultCallback);

    }

    public void submitAdditionalAuth(Context context,
                                     final Map<String,String> headers,
                                     final AppointmentRequest appointmentRequest,
                                     final ResultCallback<AppointmentResponse> resultCallback)
    {
        ApiRequester.getInstance().execute(context, () -> callSubmitAdditionalAuth(headers, appointmentRequest), resultCallback);

    }

    /**
     * The callback is typed DoctorAvailabilityResponse, so the reply is parsed into that type.
     */
    public void getDoctorAvailability(Context context,
                                      final Map<String,String> headers,
                                      final String appointmentId,
                                      final String data,
                                      final ResultCallback<DoctorAvailabilityResponse> resultCallback)
    {
        ApiRequester.getInstance().execute(context, () -> callGetDoctorAvailability(headers, appointmentId, data), resultCallback);

    }

    public void getAppointment(Context context,
                               final Map<String,String> headers,
                               final String appointmentId,
                               final ResultCallback<AppointmentResponse> resultCallback)
    {
        // appointmentId is a String here, while modifyAppointmentLaboratory takes a Long, so
        // callers must convert between the two.
        ApiRequester.getInstance().execute(context, () -> callGetAppointment(headers, appointmentId), resultCallback);

    }

    public void getAppointmentSlots(Context context,
                                    final Map<String,String> headers,
                                    final String filialCode,
                                    final String data,
                                    final ResultCallback<StoreAvailability> resultCallback)
    {
        // filialCode and data reach the endpoint exactly as passed, including null.
        ApiRequester.getInstance().execute(context, () -> callGetAppointmentSlots(headers, filialCode, data), resultCallback);

    }

    /**
     * Unlike getAppointmentSlots, this takes no data argument. The context is captured twice: once
     * for ApiRequester and once for the preference read inside the lambda.
     */
    public void getAppointmentSlotsForModule(Context context,
                                    final Map<String,String> headers,
                                    final String filialCode,
                                    final ResultCallback<StoreAvailability> resultCallback)
    {
        ApiRequester.getInstance().execute(context,
                () -> callGetAppointmentSlotsForModule(headers, filialCode, context), resultCallback);

    }

    /**
     * Uses the same string appointmentId as getAppointment, but the reply is an
     * AppointmentUserListResponse.
     */
    public void getAppointmentStores(Context context,
                                     final Map<String,String> headers,
                                     final String appointmentId,
                                     final ResultCallback<AppointmentUserListResponse> resultCallback)
    {
        ApiRequester.getInstance().execute(context, () -> callGetAppointmentStores(headers, appointmentId), resultCallback);

    }

    /**
     * The unmarked parameters are effectively final, which lets the lambda capture them.
     * Reassigning one inside this method would stop it compiling.
     */
    public void listAppointmentLaboratories(Context context,
                                     final Map<String,String> headers,
                                     String module, int distance, double latitude,
                                     double longitude, String limit, String offset,
                                     final ResultCallback<LaboratoryResponse> resultCallback)
    {
        ApiRequester.getInstance().execute(context, () -> callListAppointmentLaboratories(headers, module, distance,
                latitude, longitude, limit, offset), resultCallback);

    }

    /**
     * query is the only extra input. Everything else matches listAppointmentLaboratories, and both
     * callbacks use LaboratoryResponse.
     */
    public void searchAppointmentLaboratories(Context context,
                                              final Map<String,String> headers,
                                              String module, int distance, double latitude,
                                              double longitude, String limit, String offset, String query,
                                              final ResultCallback<LaboratoryResponse> resultCallback)
    {
        ApiRequester.getInstance().execute(context, () -> callSearchAppointmentLaboratories(headers, module, distance,
                latitude, longitude, limit, offset, query), resultCallback);

    }

    /**
     * filialCode is a Long and reaches AppointmentApi.getStores in its userId position. state and
     * municipality are passed as given.
     */
    public void getStores(Context context,
                                              final Map<String,String> headers,
                                              String state, String municipality, Long filialCode,
                                              final ResultCallback<StoreResponse> resultCallback)
    {
        ApiRequester.getInstance().execute(context, () -> callGetStores(headers, state,
                municipality, filialCode), resultCallback);
    }

    /**
     * Sends no parameters besides headers, and the reply is parsed into
     * AppointmentUserArrayResponse.
     */
    public void getAppointmentUserAddresses(Context context,
                                  final Map<String,String> headers,
                                  final ResultCallback<AppointmentUserArrayResponse> resultCallback)
    {
        ApiRequester.getInstance().execute(context,
                () -> callGetAppointmentUserAddresses(headers), resultCallback);

    }
}
