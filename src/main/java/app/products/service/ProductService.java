/*
 * Singleton service that turns product, recommendation and content requests into Retrofit calls
 * and hands them to ApiRequester. Each public load method packs its arguments into a lambda and
 * passes it, with the Android context and the caller's ResultCallback, to
 * ApiRequester.getInstance().execute; load methods return void, so results reach the caller only
 * through the callback. When the lambda runs it calls one private fetch helper, which asks the
 * inherited api object for an endpoint interface and builds the matching Call. The only state kept
 * here is the shared instance, whose BaseApiService constructor receives the base URLs given on
 * first creation.
 */
package app.products.service;

import android.content.Context;

import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.ProductCategory;
import com.app.farmaciasdelahorro.model.CartStep;

import app.network.model.ApiErrorResponse;
import app.api.content.ContentApi;
import app.model.favourites.FavouriteProductBody;
import app.products.api.ProductEndpoints;
import app.search.model.FilterListParcel;
import app.search.model.FilteredResponse;
import app.search.model.HomeResponse;
import app.search.model.PagedRecords;
import app.search.model.RecordsResponse;
import app.search.model.RecordsWrapper;
import app.search.model.SearchResultsResponse;
import app.search.model.SuggestionsResponse;
import app.recommendations.api.RecommendationApi;
import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;

import java.util.Map;

import retrofit2.Call;

public class ProductService extends BaseApiService {

    /**
     * Shared instance, created lazily by getInstance and never reset here; access is guarded by
     * getInstance being synchronized.
     */
    private static ProductService instance;

    /**
     * Private so that getInstance is the only way to build the service; the varargs URLs go
     * straight to BaseApiService.
     */
    private ProductService(String... baseUrls) {
        super(baseUrls);
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two services.
     * baseUrls matter only on the first call: getInstance("a") followed by getInstance("b")
     * returns the service built with "a", and "b" is ignored.
     */
    public static synchronized ProductService getInstance(String... baseUrls) {
        if (instance == null) {
            instance = new ProductService(baseUrls);
        }
        return instance;
    }

    /**
     * Loads a page from GET /api/products by search text, category ids, module and paging; as in
     * most load methods that take a cartId, the callback comes before cartId in the parameter
     * list.
     */
    public void loadProductsPage(Context context,
                                 Map<String, String> headers,
                                 String projection,
                                 String search,
                                 String categoryIds,
                                 String limit,
                                 String offset,
                                 String module,
                                 ResultCallback<SuggestionsResponse> callback,
                                 String cartId) {
        // The lambda is not run here; the Call is built only when ApiRequester invokes it, and
        // since each run builds a new Call, a repeated invocation never reuses a Retrofit Call,
        // which can be executed only once.
        ApiRequester.getInstance().execute(context, () ->
                fetchProductsPage(headers, projection, search, categoryIds,
                        limit, offset, module, cartId),
                callback);
    }


    /**
     * Arguments are forwarded in the same order to getSortedProducts; all ten are Strings, so the
     * compiler will not catch two swapped ones, and this chain must stay in step with the endpoint
     * signature.
     */
    public void loadSortedProducts(Context context,
                                   Map<String, String> headers,
                                   String projection,
                                   String search,
                                   String limit,
                                   String offset,
                                   String sortColumn,
                                   String sortType,
                                   String price,
                                   String categoryIds,
                                   ResultCallback<SearchResultsResponse> callback,
                                   String cartId) {
        ApiRequester.getInstance().execute(context, () ->
                fetchSortedProducts(headers, projection, search, limit,
                        offset, sortColumn, sortType, price, categoryIds, cartId),
                callback);
    }

    /**
     * Each filter map entry becomes a query parameter on GET /api/products; the map must not hold
     * null keys or values, which Retrofit rejects when the request is made.
     */
    public void loadFilteredProducts(Context context,
                                     Map<String, String> headers,
                                     Map<String, String> filters,
                                     ResultCallback<SearchResultsResponse> callback) {
        ApiRequester.getInstance().execute(context, () ->
                fetchProductsByFilters(headers, filters), callback);
    }

    /**
     * Same path as the filter methods but parsed into FilteredResponse; params follows the same
     * no-null rule.
     */
    public void loadHomeProducts(Context context,
                                 Map<String, String> headers,
                                 Map<String, String> params,
                                 ResultCallback<FilteredResponse> callback) {
        ApiRequester.getInstance().execute(context, () ->
                fetchHomeProducts(headers, params), callback);
    }

    /**
     * Posts the body to /api/products/viewed; the callback receives whatever ApiErrorResponse the
     * server returns.
     */
    public void trackViewedProduct(Context context,
                                   Map<String, String> headers,
                                   FavouriteProductBody body,
                                   ResultCallback<ApiErrorResponse> callback) {
        ApiRequester.getInstance().execute(context, () ->
                buildViewedProductCall(headers, body), callback);
    }

    /**
     * flyerId, promotionId and skus narrow the search alongside the text query; pass null for
     * unused ones so Retrofit leaves them off the URL.
     */
    public void loadProductsSearch(Context context,
                                   Map<String, String> headers,
                                   String search,
                                   String flyerId,
                                   String promotionId,
                                   String skus,
                                   String limit,
                                   String offset,
                                   ResultCallback<PagedRecords> callback,
                                   String cartId) {
        ApiRequester.getInstance().execute(context, () ->
                fetchProductsSearch(headers, search, flyerId, promotionId, skus, limit, offset, cartId), callback);

    }

    /**
     * Sends the same query as loadProductsListingCart and loadProductListing, but the reply is
     * parsed into RecordsResponse; choose by the model the caller needs.
     */
    public void loadProductsForCart(Context context,
                                    Map<String, String> headers,
                                    String listing,
                                    String limit,
                                    String offset,
                                    ResultCallback<RecordsResponse> callback,
                                    String cartId) {
        ApiRequester.getInstance().execute(context, () ->
                fetchProductsForCart(headers, listing, limit, offset, cartId),
                callback);
    }

    /**
     * Identical in parameters and result type to loadProductListing; the two only route through
     * different endpoint methods that send the same query.
     */
    public void loadProductsListingCart(Context context,
                                        Map<String, String> headers,
                                        String listing,
                                        String limit,
                                        String offset,
                                        ResultCallback<PagedRecords> callback,
                                        String cartId) {
        ApiRequester.getInstance().execute(context, () ->
                fetchProductsListingForCart(headers, listing, limit, offset, cartId),
                callback);
    }

    public void loadProductListing(Context context,
                                   Map<String, String> headers,
                                   String listing,
                                   String limit,
                                   String offset,
                                   ResultCallback<PagedRecords> callback,
                                   String cartId) {
        ApiRequester.getInstance().execute(context, () ->
                fetchListingPage(headers, listing, limit, offset, cartId),
                callback);
    }

    /**
     * Parameter order here is listing, cartId, limit, offset, and it matches
     * fetchProductsByListing and getProductsByListing all the way down; a caller copying arguments
     * from a neighbouring method can pass cartId as limit without a compile error.
     */
    public void loadProductsListing(Context context,
                                    Map<String, String> headers,
                                    String listing,
                                    String cartId,
                                    String limit,
                                    String offset,
                                    ResultCallback<PagedRecords> callback) {
        ApiRequester.getInstance().execute(context, () ->
                fetchProductsByListing(headers, listing, cartId, limit, offset), callback);
    }

    /**
     * Sends listing, paging, module and productId together; productId here is a query parameter,
     * not the path segment used by loadProductById.
     */
    public void loadProductsByModule(Context context,
                                     Map<String, String> headers,
                                     String listing,
                                     String limit,
                                     String offset,
                                     String module,
                                     String productId,
                                     ResultCallback<PagedRecords> callback,
                                     String cartId) {
        ApiRequester.getInstance().execute(context, () ->
                fetchProductsForModule(headers, listing, limit, offset, module, productId, cartId),
                callback);
    }

    /**
     * Reaches /api/homescreen/product-listing instead of /api/products, with cartId before limit
     * and offset.
     */
    public void loadHomeListing(Context context,
                                Map<String, String> headers,
                                String cartId,
                                String limit,
                                String offset,
                                ResultCallback<HomeResponse> callback) {
        ApiRequester.getInstance().execute(context, () ->
                fetchHomeListing(headers, cartId, limit, offset), callback);
    }

    /**
     * Looks a product up by id through the api/products/{productId} path; a null productId fails
     * when Retrofit builds the request.
     */
    public void loadProductById(Context context,
                                Map<String, String> headers,
                                String productId,
                                ResultCallback<Product> callback, String cartId) {
        ApiRequester.getInstance().execute(context, () ->
                fetchProductById(headers, productId, cartId), callback);
    }

    /**
     * Looks a product up by sku through api/product-details, which has no leading slash and so
     * resolves under the base URL's own path.
     */
    public void loadProductBySku(Context context,
                                 Map<String, String> headers,
                                 String sku,
                                 ResultCallback<Product> callback, String cartId) {
        ApiRequester.getInstance().execute(context, () ->
                fetchProductBySku(headers, sku, cartId), callback);
    }

    /**
     * Fetches filter options for one category id with optional projection and search text, parsed
     * into FilterListParcel.
     */
    public void loadProductFilters(Context context,
                                   Map<String, String> headers,
                                   String categoryId,
                                   String projection,
                                   String search,
                                   ResultCallback<FilterListParcel> callback) {
        ApiRequester.getInstance().execute(context, () ->
                fetchProductFilters(headers, categoryId, projection, search), callback);
    }

    /**
     * Forwards an arbitrary query map to GET /api/products and parses the reply into
     * RecordsWrapper; null keys or values in the map are rejected by Retrofit.
     */
    public void loadProductsByQueryMap(Context context,
                                       Map<String, String> headers,
                                       Map<String, String> queryMap,
                                       ResultCallback<RecordsWrapper> callback) {
        ApiRequester.getInstance().execute(context, () ->
                fetchProductsByQuery(headers, queryMap), callback);
    }

    /**
     * stepId holds a CartStep object, which fetchPrescriptionCart hands to
     * RecommendationApi.createRecommendations rather than to ProductEndpoints; the reply is read
     * as PagedRecords.
     */
    public void loadPrescriptionCart(Context context,
                                     Map<String, String> headers,
                                     CartStep stepId,
                                     ResultCallback<PagedRecords> callback) {
        ApiRequester.getInstance().execute(context, () ->
                fetchPrescriptionCart(headers, stepId), callback);
    }

    // Only the first value is sent; the remaining ones are ignored.
    public void loadProductSuggestions(Context context,
                                       Map<String, String> headers,
                                       String productId,
                                       String searchQuery,
                                       String categoryId,
                                       String limit,
                                       ResultCallback<ProductCategory> callback) {
        // Builds its call from ContentApi.fetchCategory, with productId as the only request value,
        // and the callback receives a ProductCategory.
        ApiRequester.getInstance().execute(context, () ->
                fetchProductSuggestions(headers, productId), callback);
    }

    /**
     * Every fetch helper calls api.create on each invocation and returns the Call without
     * executing it.
     */
    private Call<PagedRecords> fetchListingPage(Map<String, String> headers,
                             String listing,
                             String limit,
                             String offset,
                             String cartId) {
        return api.create(ProductEndpoints.class)
                .getListingPage(headers, listing, limit, offset, cartId);
    }

    private Call<PagedRecords> fetchProductsByListing(Map<String, String> headers,
                               String listing,
                               String cartId,
                               String limit,
                               String offset) {
        // Passes cartId before limit and offset to match the order getProductsByListing declares.
        return api.create(ProductEndpoints.class)
                .getProductsByListing(headers, listing, cartId, limit, offset);
    }

    private Call<PagedRecords> fetchProductsForModule(Map<String, String> headers,
                                        String listing,
                                        String limit,
                                        String offset,
                                        String module,
                                        String productId,
                                        String cartId) {
        // module and productId sit between offset and cartId, the same order as
        // getProductsForModule.
        return api.create(ProductEndpoints.class)
                .getProductsForModule(headers, listing, limit, offset, module, productId, cartId);
    }

    private Call<HomeResponse> fetchHomeListing(Map<String, String> headers,
                                   String cartId,
                                   String limit,
                                   String offset) {
        return api.create(ProductEndpoints.class)
                .getHomeListing(headers, cartId, limit, offset);
    }

    private Call<Product> fetchProductById(Map<String, String> headers,
                                           String productId,
                                           String cartId) {
        return api.create(ProductEndpoints.class)
                .getProductById(headers, productId, cartId);
    }

    private Call<Product> fetchProductBySku(Map<String, String> headers,
                                            String sku,
                                            String cartId) {
        return api.create(ProductEndpoints.class)
                .getProductDetails(headers, sku, cartId);
    }

    private Call<FilterListParcel> fetchProductFilters(Map<String, String> headers,
                                       String categoryId,
                                       String projection,
                                       String search) {
        return api.create(ProductEndpoints.class)
                .getProductFilters(headers, categoryId, projection, search);
    }

    private Call<RecordsWrapper> fetchProductsByQuery(Map<String, String> headers,
                                       Map<String, String> queryMap) {
        return api.create(ProductEndpoints.class)
                .getProductsByQuery(headers, queryMap);
    }

    private Call<PagedRecords> fetchPrescriptionCart(Map<String, String> headers,
                                              CartStep body) {
        // Creates a RecommendationApi proxy instead of ProductEndpoints, so the path and method
        // come from that interface's createRecommendations.
        return api.create(RecommendationApi.class)
                .createRecommendations(headers, body);
    }

    private Call<ProductCategory> fetchProductSuggestions(Map<String, String> headers,
                                        String productId) {
        // Creates a ContentApi proxy and hands productId to fetchCategory unchanged.
        return api.create(ContentApi.class)
                .fetchCategory(headers, productId);
    }

    private Call<SearchResultsResponse> fetchSortedProducts(Map<String, String> headers,
                                              String projection,
                                              String search,
                                              String limit,
                                              String offset,
                                              String sortColumn,
                                              String sortType,
                                              String price,
                                              String categoryIds,
                                              String cartId) {
        // Argument order must match getSortedProducts exactly: projection, search, limit, offset,
        // sortColumn, sortType, price, categoryIds, cartId.
        return api.create(ProductEndpoints.class)
                .getSortedProducts(headers, projection, search, limit, offset, sortColumn, sortType, price, categoryIds, cartId);
    }

    private Call<SearchResultsResponse> fetchProductsByFilters(Map<String, String> headers,
                                              Map<String, String> filters) {
        return api.create(ProductEndpoints.class)
                .getProductsByFilters(headers, filters);
    }

    private Call<FilteredResponse> fetchHomeProducts(Map<String, String> headers,
                                                       Map<String, String> params) {
        return api.create(ProductEndpoints.class)
                .getHomeProducts(headers, params);
    }

    private Call<ApiErrorResponse> buildViewedProductCall(Map<String, String> headers,
                                       FavouriteProductBody body) {
        // Works like the fetch helpers, returning an unexecuted Call, but this one is the POST to
        // the viewed-products path.
        return api.create(ProductEndpoints.class)
                .postViewedProduct(headers, body);
    }

    private Call<SuggestionsResponse> fetchProductsPage(Map<String, String> headers,
                                  String projection,
                                  String search,
                                  String categoryIds,
                                  String limit,
                                  String offset,
                                  String module,
                                  String cartId) {
        // categoryIds comes before limit and offset here, and module before cartId, matching
        // getProductsPage.
        return api.create(ProductEndpoints.class)
                .getProductsPage(headers, projection, search, categoryIds,
                        limit, offset, module, cartId);
    }

    private Call<PagedRecords> fetchProductsSearch(Map<String, String> headers,
                                              String search,
                                              String flyerId,
                                              String promotionId,
                                              String skus,
                                              String limit,
                                              String offset,
                                              String cartId) {
        // Keeps the filter order search, flyerId, promotionId, skus that searchProducts declares.
        return api.create(ProductEndpoints.class)
                .searchProducts(headers, search, flyerId, promotionId, skus, limit, offset, cartId);
    }

    private Call<RecordsResponse> fetchProductsForCart(Map<String, String> headers,
                                                    String listing,
                                                    String limit,
                                                    String offset,
                                                    String cartId) {
        // Returns the RecordsResponse model, unlike fetchProductsListingForCart below, which sends
        // the same parameters and returns PagedRecords.
        return api.create(ProductEndpoints.class)
                .getProductsForCart(headers, listing, limit, offset, cartId);
    }

    private Call<PagedRecords> fetchProductsListingForCart(Map<String, String> headers,
                                                       String listing,
                                                       String limit,
                                                       String offset,
                                                       String cartId) {
        // Maps onto getProductsListingForCart with the parameters in the order they arrive from
        // loadProductsListingCart.
        return api.create(ProductEndpoints.class)
                .getProductsListingForCart(headers, listing, limit, offset, cartId);
    }
}
