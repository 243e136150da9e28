/*
 * Retrofit declarations for the favourite-products endpoints. All four take a header map and a
 * cartId query, and a null cartId is left off the URL.
 */
package app.api.favourites.product;

import app.model.favourites.FavouriteProductBody;
import app.network.model.ApiErrorResponse;
import app.search.model.PagedRecords;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface FavouriteProductApi {

    @GET("/api/favourite-products")
    Call<PagedRecords> fetchFavourites(
            @HeaderMap Map<String, String> additionalHeaders,
            @Query("cartId") String cartId
    );

    /**
     * POST without a request body; the headers and cartId are all it sends.
     */
    @POST("/api/favourite-products/add-all-to-cart")
    Call<ApiErrorResponse> addAllToCart(
            @HeaderMap Map<String, String> additionalHeaders,
            @Query("cartId") String cartId
    );

    /**
     * Uses the same path and body type as addFavourite; only the HTTP method, PUT rather than
     * POST, tells the two apart.
     */
    @PUT("/api/favourite-products")
    Call<ApiErrorResponse> updateFavourite(
            @HeaderMap Map<String, String> additionalHeaders,
            @Body FavouriteProductBody body,
            @Query("cartId") String cartId
    );

    @POST("/api/favourite-products")
    Call<ApiErrorResponse> addFavourite(
            @HeaderMap Map<String, String> additionalHeaders,
            @Body FavouriteProductBody body,
            @Query("cartId") String cartId
    );
}
