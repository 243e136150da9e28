/*
 * Declares the two Retrofit GET endpoints for table update values. Every entry of the supplied map
 * goes out as a request header, and the paths resolve against the Retrofit base URL.
 */
package app.config.api;

import app.config.model.MasterTablesUpdatedAt;
import app.config.model.UserTablesUpdatedAt;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.Call;

public interface UpdatedAtApi {

    @GET("api/user-tables-updated-at")
    Call<UserTablesUpdatedAt> getUserTablesUpdatedAt(@HeaderMap Map<String, String> tokenOrGuestKey);

    @GET("api/master-tables-updated-at")
    Call<MasterTablesUpdatedAt> getMasterTablesUpdatedAt(@HeaderMap Map<String, String> tokenOrGuestKey);

}
