/*
 * Retrofit interface for recommendations: a POST of a CartStep yields PagedRecords, and a PUT of a
 * Recommendation to the same path yields ApiErrorResponse.
 */
package app.recommendations.api;

import com.app.farmaciasdelahorro.model.CartStep;
import com.app.farmaciasdelahorro.model.Recommendation;

import app.network.model.ApiErrorResponse;
import app.search.model.PagedRecords;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface RecommendationApi {

    /**
     * The leading slash makes the path resolve from the host root, ignoring any path in the base
     * URL.
     */
    @POST("/api/recommendations")
    Call<PagedRecords> createRecommendations(
            @HeaderMap Map<String, String> headers, @Body CartStep payload
    );

    @PUT("/api/recommendations")
    Call<ApiErrorResponse> updateRecommendations(
            @HeaderMap Map<String, String> headers, @Body Recommendation payload
    );

}
