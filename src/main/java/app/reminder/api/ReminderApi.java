/*
 * Retrofit interface for the reminder endpoints. Each read is paired with a write on the same
 * path.
 */
package app.reminder.api;

import app.network.model.ApiErrorResponse;
import app.reminder.model.ReminderListResponse;
import app.reminder.model.ReminderStatusResponse;
import com.app.farmaciasdelahorro.model.Reminder;
import com.app.farmaciasdelahorro.model.UserReminder;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReminderApi {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path. This
     * differs from the absolute /api paths in PriraVexApi and UserSettingsApi.
     */
    @GET("api/reminders")
    Call<ReminderListResponse> getReminders(@HeaderMap Map<String,String> headers,
                                            @Query("updatedAt") String updatedAt,
                                            @Query("userId") String userId,
                                            @Query("limit") String limit,
                                            @Query("offset") String offset);

    /**
     * Query values go out as given. Retrofit omits a parameter whose value is null, so a null
     * updatedAt leaves updatedAt off the URL entirely.
     */
    @GET("api/reminder-status")
    Call<ReminderStatusResponse> getReminderStatus(@HeaderMap Map<String,String> headers,
                                            @Query("updatedAt") String updatedAt,
                                            @Query("limit") String limit,
                                            @Query("offset") String offset);

    /**
     * The whole list is serialized as a JSON array body, and the reply is read as
     * ApiErrorResponse.
     */
    @POST("api/reminder-status")
    Call<ApiErrorResponse> postReminderStatus(@HeaderMap Map<String,String> headers,
                                              @Body List<UserReminder> data);

    @POST("api/reminders")
    Call<ApiErrorResponse> postReminders(@HeaderMap Map<String, String> headers,
                                              @Body List<Reminder> data);


}
