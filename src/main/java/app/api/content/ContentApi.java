/*
 * Retrofit declarations for home-screen static content and product categories. Every method is a
 * GET that takes a header map; some also add a path id or query values.
 */
package app.api.content;

import com.app.farmaciasdelahorro.model.HomeContent;
import com.app.farmaciasdelahorro.model.ProductCategory;
import com.app.farmaciasdelahorro.model.RecordsResponse;
import com.pelraro.network.retrofit.app.category.model.CategoriesResponseModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ContentApi {

    @GET("/api/homescreen/static-contents")
    Call<HomeContent> fetchStaticContents(
            @HeaderMap Map<String, String> headers
    );

    /**
     * Retrofit URL-encodes categoryId before putting it into the path.
     */
    @GET("/api/categories/{categoryId}")
    Call<ProductCategory> fetchCategory(
            @HeaderMap Map<String, String> headers,
            @Path("categoryId") String categoryId
    );

    /**
     * limit and offset travel as strings. A null search key, limit or offset leaves that query
     * parameter out of the URL.
     */
    @GET("/api/categories/{categoryId}/subcategories?")
    Call<CategoriesResponseModel> fetchSubcategories(
            @HeaderMap Map<String, String> headers,
            @Path("categoryId") String categoryId,
            @Query("limit") String limit,
            @Query("offset") String offset,
            @Query("search") String searchKey
    );

    @GET("/api/categories")
    Call<CategoriesResponseModel> fetchCategories(
            @HeaderMap Map<String, String> headers
    );

    @GET("/api/categories/multi")
    Call<RecordsResponse> fetchMultiCategories(
            @HeaderMap Map<String, String> headers,
            @Query("type") String type
    );
}
