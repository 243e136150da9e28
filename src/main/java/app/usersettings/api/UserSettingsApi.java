/*
 * Two calls on the same absolute path. GET reads the settings and PUT sends the given body, and
 * each returns UserSettings.
 */
package app.usersettings.api;

import app.usersettings.model.UserSettings;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;

public interface UserSettingsApi {

    @PUT("/api/user-settings")
    Call<UserSettings> updateUserSettings(@HeaderMap Map<String, String> headers, @Body UserSettings userSettings);

    @GET("/api/user-settings")
    Call<UserSettings> getUserSettings(@HeaderMap Map<String, String> headers);
}
