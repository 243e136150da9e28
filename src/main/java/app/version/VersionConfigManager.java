/*
 * Offers one shared service that fetches the server's version record for a given app version
 * string. The first getInstance call passes its header strings to the base class, and later calls
 * return that instance unchanged. loadVersion hands ApiRequester the caller's context and
 * callback, plus a lambda that creates the Retrofit call for that version.
 */
package app.version;

import android.content.Context;

import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;
import app.version.api.VersionApi;
import app.version.model.VersionResult;

import java.util.Map;

import retrofit2.Call;

public class VersionConfigManager extends BaseApiService {

    private static VersionConfigManager instance = null;

    private VersionConfigManager(String... headers) {
        super(headers);
    }

    public static synchronized VersionConfigManager getInstance(String... tokenOrGuestKey) {
        if (instance == null) {
            instance = new VersionConfigManager(tokenOrGuestKey);
        }
        return instance;
    }

    /**
     * Retrofit substitutes the version into the path, so for "3.2.1" the request path ends in
     * /android/3.2.1.
     */
    private Call requestVersion(Map tokenOrGuestKey, String version) {
        return api.create(VersionApi.class)
                .getVersion(tokenOrGuestKey, version);
    }

    public void loadVersion(final Context context,
                            final Map<String, String> tokenOrGuestKey,
                            final String version,
                            final ResultCallback<VersionResult> callback) {
        ApiRequester.getInstance().execute(context, () ->
                requestVersion(tokenOrGuestKey, version), callback);
    }
}
