package app.version.api;

import app.version.model.VersionResult;

import java.util.Map;

import q.a0.f_2;
import q.a0.j_2;
import retrofit2.Call;
import retrofit2.http.Path;

public interface VersionApi {

    /**
     * The version argument fills {version}. Retrofit URL-encodes it because encoded is not set.
     */
    @f_2("api/versions/ExampleStore/android/{version}")
    Call<VersionResult> getVersion(@j_2 Map<String, String> tokenOrGuestKey,
                                   @Path("version") String version);

}
