/*
 * Singleton client for user settings. getUserSettings fetches a UserSettings object and
 * updateUserSettings sends one back, and both callbacks receive UserSettings. Each method wraps
 * its Call builder in a lambda for the shared ApiRequester.
 */
package app.usersettings;

import android.content.Context;

import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;
import app.usersettings.api.UserSettingsApi;
import app.usersettings.model.UserSettings;

import java.util.Map;

import retrofit2.Call;

public class UserSettingsService extends BaseApiService {

    private static UserSettingsService instance;

    private UserSettingsService(String... url){
        super(url);
    }

    private Call callGetUserSettings(Map headers){
        return this.api.create(UserSettingsApi.class).getUserSettings(headers);
    }

    private Call callUpdateUserSettings(Map headers, UserSettings userSettings){
        return this.api.create(UserSettingsApi.class).updateUserSettings(headers,userSettings);
    }

    /**
     * Synchronized. The url matters only on the first call; after that the same instance comes
     * back whatever is passed.
     */
    public static synchronized UserSettingsService getInstance(String... url){
        if(instance == null){
            instance = new UserSettingsService(url);
        }
        return instance;
    }

    public void getUserSettings(Context context,
                                final Map<String,String> headers,
                                final ResultCallback<UserSettings> resultCallback){
        ApiRequester.getInstance().execute(context, () -> callGetUserSettings(headers), resultCallback);
    }

    /**
     * The whole object is sent as the body, so fields the caller never set go out with their
     * defaults: null for strings, false or zero for the primitives.
     */
    public void updateUserSettings(Context context,
                                   final Map<String, String> headers,
                                   final UserSettings userSettings,
                                   final ResultCallback<UserSettings> resultCallback){
        ApiRequester.getInstance().execute(context, () -> callUpdateUserSettings(headers, userSettings), resultCallback);
    }

}
