/*
 * Provides one shared service object that asks the server for the last-update values of the master
 * tables and the user tables. getInstance builds the instance on its first call, passing the given
 * header strings to the base class. Later calls return that same object and ignore their
 * arguments. Each load method hands ApiRequester the caller's context and callback, plus a lambda
 * that builds the Retrofit call from the inherited api field.
 */
package app.config;

import android.content.Context;

import app.config.api.UpdatedAtApi;
import app.config.model.MasterTablesUpdatedAt;
import app.config.model.UserTablesUpdatedAt;
import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;

import java.util.Map;

import retrofit2.Call;

public class ConfigManager extends BaseApiService {

    private static ConfigManager instance = null;

    private ConfigManager(String... headers) {
        super(headers);
    }

    /**
     * Synchronized so that two threads calling at once cannot each build an instance.
     */
    public static synchronized ConfigManager getInstance(String... tokenOrGuestKey) {
        if (instance == null) {
            instance = new ConfigManager(tokenOrGuestKey);
        }
        return instance;
    }

    private Call requestMasterTablesUpdatedAt(Map tokenOrGuestKey) {
        return api.create(UpdatedAtApi.class)
                .getMasterTablesUpdatedAt(tokenOrGuestKey);
    }

    private Call requestUserTablesUpdatedAt(Map tokenOrGuestKey) {
        return api.create(UpdatedAtApi.class)
                .getUserTablesUpdatedAt(tokenOrGuestKey);
    }

    public void loadMasterTablesUpdatedAt(final Context context,
                                          final Map<String, String> tokenOrGuestKey,
                                          final ResultCallback<MasterTablesUpdatedAt> callback) {
        // The call is built only when ApiRequester invokes the lambda, not when this method runs.
        ApiRequester.getInstance().execute(context, () ->
                requestMasterTablesUpdatedAt(tokenOrGuestKey), callback);
    }

    public void loadUserTablesUpdatedAt(final Context context,
                                        final Map<String, String> tokenOrGuestKey,
                                        final ResultCallback<UserTablesUpdatedAt> callback) {
        ApiRequester.getInstance().execute(context, () ->
                requestUserTablesUpdatedAt(tokenOrGuestKey), callback);
    }

}
