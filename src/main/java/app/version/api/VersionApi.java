/*
 * Declares the Retrofit GET for version data: the version argument fills the {version} path
 * segment, and the map entries go out as headers.
 */
package app.version.api;

import app.version.model.VersionResult;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.Call;
import retrofit2.http.Path;

public interface VersionApi {

    @GET("api/versions/ExampleStore/android/{version}")
    Call<VersionResult> getVersion(@HeaderMap Map<String, String> tokenOrGuestKey,
                                   @Path("version") String version);

}
