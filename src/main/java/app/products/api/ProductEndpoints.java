/*
 * Retrofit interface for the product HTTP endpoints; the service layer gets an implementation
 * through create, and each method returns an unexecuted Call typed to the model the response is
 * parsed into. Most methods target the same GET /api/products path and differ only in which query
 * parameters they send and which model reads the reply, so the server tells these requests apart
 * by their parameters. Every method takes a header map whose entries are added as request headers.
 * Paging values such as limit and offset travel as strings, so callers format the numbers
 * themselves.
 */
package app.products.api;

import com.app.farmaciasdelahorro.model.Product;

import app.network.model.ApiErrorResponse;
import app.model.favourites.FavouriteProductBody;
import app.search.model.FilterListParcel;
import app.search.model.FilteredResponse;
import app.search.model.HomeResponse;
import app.search.model.PagedRecords;
import app.search.model.RecordsResponse;
import app.search.model.RecordsWrapper;
import app.search.model.SearchResultsResponse;
import app.search.model.SuggestionsResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ProductEndpoints {

    @GET("/api/products")
    Call<SuggestionsResponse> getProductsPage(@HeaderMap Map<String, String> headers,
                                @Query("projection") String projection,
                                @Query("search") String search,
                                @Query("categoryIds") String categoryIds,
                                @Query("limit") String limit,
                                @Query("offset") String offset,
                                @Query("module") String module,
                                @Query("cartId") String cartId);

    /**
     * Without a leading slash this path resolves relative to the base URL's own path, unlike the
     * /api/products methods; here a product is looked up by sku rather than by id.
     */
    @GET("api/product-details")
    Call<Product> getProductDetails(
            @HeaderMap Map<String, String> headers,
            @Query("sku") String sku,
            @Query("cartId") String cartId);

    /**
     * Each key and value in the filter map becomes a query parameter; Retrofit rejects a null map
     * or a null key or value, so callers must drop unused filters rather than map them to null.
     */
    @GET("/api/products")
    Call<SearchResultsResponse> getProductsByFilters(@HeaderMap Map<String, String> headers,
                                        @QueryMap Map<String,String> filters);
    /**
     * The productId value is URL-encoded into the path segment; a null value makes Retrofit fail
     * when it builds the request instead of omitting it.
     */
    @GET("api/products/{productId}")
    Call<Product> getProductById(
            @HeaderMap Map<String, String> headers,
            @Path("productId") String productId,
            @Query("cartId") String cartId);

    /**
     * Sends the same listing, limit, offset and cartId parameters as getProductsListingForCart
     * with the same PagedRecords result, and as getProductsForCart, which parses the reply into
     * RecordsResponse instead.
     */
    @GET("/api/products")
    Call<PagedRecords> getListingPage(@HeaderMap Map<String, String> headers,
                       @Query("listing") String listing,
                       @Query("limit") String limit,
                       @Query("offset") String offset,
                       @Query("cartId") String cartId);

    /**
     * price and categoryIds are plain strings, so any range or list format is built by the caller;
     * sortColumn and sortType are sent as given.
     */
    @GET("/api/products")
    Call<SearchResultsResponse> getSortedProducts(@HeaderMap Map<String, String> headers,
                                      @Query("projection") String projection,
                                      @Query("search") String search,
                                      @Query("limit") String limit,
                                      @Query("offset") String offset,
                                      @Query("sortColumn") String sortColumn,
                                      @Query("sortType") String sortType,
                                      @Query("price") String price,
                                      @Query("categoryIds") String categoryIds,
                                      @Query("cartId") String cartId);

    @GET("/api/products")
    Call<RecordsResponse> getProductsForCart(@HeaderMap Map<String, String> headers,
                                                 @Query("listing") String listing,
                                                 @Query("limit") String limit,
                                                 @Query("offset") String offset,
                                                 @Query("cartId") String cartId);

    @GET("/api/products")
    Call<PagedRecords> getProductsListingForCart(@HeaderMap Map<String, String> headers,
                                   @Query("listing") String listing,
                                   @Query("limit") String limit,
                                   @Query("offset") String offset,
                                   @Query("cartId") String cartId);
    /**
     * Same path and query-map rules as getProductsByFilters, but the reply is parsed into
     * RecordsWrapper.
     */
    @GET("/api/products")
    Call<RecordsWrapper> getProductsByQuery(@HeaderMap Map<String, String> headers,
                       @QueryMap Map<String,String> filters);

    /**
     * The FavouriteProductBody is written into the request body by the configured converter, and
     * the reply is read as an ApiErrorResponse.
     */
    @POST("/api/products/viewed")
    Call<ApiErrorResponse> postViewedProduct(@HeaderMap Map<String, String> headers,
                                   @Body FavouriteProductBody body);

    @GET("/api/products")
    Call<FilteredResponse> getHomeProducts(@HeaderMap Map<String, String> headers,
                                   @QueryMap Map<String,String> params);

    /**
     * Unlike the other listing methods, cartId is declared before limit and offset; all four are
     * Strings, so a caller that swaps them still compiles and sends the wrong values.
     */
    @GET("/api/products")
    Call<PagedRecords> getProductsByListing(@HeaderMap Map<String, String> headers,
                                   @Query("listing") String listing,
                                   @Query("cartId") String cartId,
                                   @Query("limit") String limit,
                                   @Query("offset") String offset);

    /**
     * Adds module and productId to the listing query; each of them is left out of the URL when
     * null.
     */
    @GET("/api/products")
    Call<PagedRecords> getProductsForModule(@HeaderMap Map<String, String> headers,
                              @Query("listing") String listing,
                              @Query("limit") String limit,
                              @Query("offset") String offset,
                              @Query("module") String module,
                              @Query("productId") String productId,
                              @Query("cartId") String cartId);

    /**
     * search, flyerId, promotionId and skus are independent filters; skus is one string, so
     * several SKUs must already be joined by the caller.
     */
    @GET("/api/products")
    Call<PagedRecords> searchProducts(@HeaderMap Map<String, String> headers,
                                   @Query("search") String search,
                                   @Query("flyerId") String flyerId,
                                   @Query("promotionId") String promotionId,
                                   @Query("skus") String skus,
                                   @Query("limit") String limit,
                                   @Query("offset") String offset,
                                   @Query("cartId") String cartId);

    /**
     * Uses its own path rather than /api/products and takes cartId first, then limit and offset.
     */
    @GET("/api/homescreen/product-listing")
    Call<HomeResponse> getHomeListing(@HeaderMap Map<String, String> headers,
                                   @Query("cartId") String cartId,
                                   @Query("limit") String limit,
                                   @Query("offset") String offset);

    /**
     * This endpoint sends the singular categoryId, while the product queries send the plural
     * categoryIds.
     */
    @GET("/api/product-filters")
    Call<FilterListParcel> getProductFilters(@HeaderMap Map<String, String> headers,
                                 @Query("categoryId") String categoryId,
                                 @Query("projection") String projection,
                                 @Query("search") String search);
}
