package app.usersettings.api;

import app.usersettings.model.UserSettings;

import java.util.Map;

import q.Call;
import q.a0.Body;
import q.a0.GET;
import q.a0.HeaderMap;
import q.a0.PUT;

public interface UserSettingsApi {

    /**
     * PUT and GET share one absolute path, and the PUT response is also parsed as UserSettings.
     */
    @PUT("/api/user-settings")
    Call<UserSettings> updateUserSettings(@HeaderMap Map<String, String> headers, @Body UserSettings userSettings);

    @GET("/api/user-settings")
    Call<UserSettings> getUserSettings(@HeaderMap Map<String, String> headers);
}
