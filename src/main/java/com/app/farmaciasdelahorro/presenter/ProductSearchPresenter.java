/*
 * Runs the product listing and search requests and forwards each result, or the first error
 * message, to a SearchResultListener. Every method reads the "ApiSession" token and the "CART_ID"
 * preference and calls ProductService asynchronously. Successful responses are stored in one
 * shared CartData before the view is notified; the three paged listings write the same
 * paged-records slot, so it holds whichever of them succeeded last. The two search methods build a
 * query-parameter map in which caller filters are added after the fixed keys. Two error paths cast
 * the context to MainActivity to hide its loader.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.SearchResultListener;
import com.app.farmaciasdelahorro.callbacks.model.CartData;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import app.network.api.ResultCallback;
import app.products.service.ProductService;
import app.search.model.FilteredResponse;
import app.search.model.PagedRecords;
import app.search.model.SearchResultsResponse;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.storage.Preferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSearchPresenter {

    /**
     * Shared by all five requests; searchProducts and searchByTag fill their own slots, while the
     * other three replace a common paged-records slot.
     */
    private final CartData responseStore;
    private final Context context;
    private final SearchResultListener view;

    public ProductSearchPresenter(Context context, SearchResultListener view) {
        this.context = context;
        this.view = view;
        responseStore = new CartData();
    }

    /**
     * The five arguments are passed through as given; an empty string fills ProductService's third
     * parameter and the cart id goes last, after the callback.
     */
    public void searchMultipleSku(String requestUrl, String pageSize, String offsetValue, String isMultipleSearch, String multipleSearchIds) {
        final Map<String, String> apiHeaderToken = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        ProductService.getInstance().loadProductsSearch(this.context, apiHeaderToken, "", requestUrl, pageSize,
                offsetValue, isMultipleSearch, multipleSearchIds, new ResultCallback<PagedRecords>() {
                    @Override
                    public void onSuccess(PagedRecords result) {
                        if (result == null || view == null)
                            return;
                        responseStore.setPagedRecords(result);
                        view.onSuccessMultipleSkuSearchApiResponse(result);
                    }

                    @Override
                    public void onError(List<ApiError> error) {
                        // An error list with entries is reported through its first message; null
                        // or empty lists are dropped.
                        if (error == null || error.isEmpty())
                            return;

                        view.onFailureMultipleSkuSearchApiResponse(error.get(0).getMessage());
                    }
                }, Preferences.getString(context, "CART_ID", ""));
    }

    /**
     * Requests the "recentpurchase" listing page chosen by pageLimit and offsetValue, with the
     * cart id appended after the callback.
     */
    public void fetchRecentPurchases(String pageLimit, String offsetValue) {
        final Map<String, String> apiHeaderToken = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        ProductService.getInstance().loadProductsListingCart(context, apiHeaderToken,
                "recentpurchase", pageLimit, offsetValue, new ResultCallback<PagedRecords>() {
                    @Override
                    public void onSuccess(PagedRecords result) {
                        if (result == null || view == null)
                            return;

                        responseStore.setPagedRecords(result);
                        view.onSuccessRecentPurchasesResponse(result);
                    }

                    @Override
                    public void onError(List<ApiError> error) {
                        if (error == null || error.isEmpty() || view == null)
                            return;

                        ((MainActivity) context).hideLoader();
                        // The loader is hidden through MainActivity before the view gets the first
                        // error message, so the context must be that activity.
                        view.onFailureRecentPurchasesResponse(error.get(0).getMessage());
                    }
                }, Preferences.getString(context, "CART_ID", ""));
    }

    /**
     * Same flow as fetchRecentPurchases, except the listing type is "recommandations" and the cart
     * id is passed before the paging values instead of after the callback.
     */
    public void fetchRecommendations(String paginationLimit, String offsetCount) {
        final Map<String, String> apiHeaderToken = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        ProductService.getInstance().loadProductsListing(context, apiHeaderToken,
                "recommandations", Preferences.getString(context, "CART_ID", ""), paginationLimit,
                offsetCount, new ResultCallback<PagedRecords>() {
                    @Override
                    public void onSuccess(PagedRecords result) {
                        if (result == null || view == null)
                            return;

                        responseStore.setPagedRecords(result);
                        view.onSuccessRecommendationResponse(result);
                    }

                    @Override
                    public void onError(List<ApiError> error) {
                        if (error == null || error.isEmpty() || view == null)
                            return;

                        ((MainActivity) context).hideLoader();
                        view.onFailureRecommendationResponse(error.get(0).getMessage());
                    }
                });
    }

    /**
     * Builds the query from the search text, paging, sort and cart id; clearModelData is not sent
     * to the server and only travels back to the view with the result.
     */
    public void searchProducts(String searchQuery, String pageSize, String offsetValue, String sortColumn
            , String sortOrder, boolean clearModelData, Map<String, String> filtersMap) {

        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("projection", "search");
        queryParams.put("search", searchQuery);
        queryParams.put("limit", pageSize);
        queryParams.put("offset", offsetValue);
        queryParams.put("sortColumn", sortColumn);
        queryParams.put("sortType", sortOrder);
        String cartId = Preferences.getString(context, "CART_ID", "");
        // Filters are merged after the fixed keys, so a filter with the same key wins: with
        // pageSize "20" and filtersMap {"limit": "5"}, the request sends limit=5.
        queryParams.put("cartId", cartId);
        // selected filters are sent as extra query parameters
        if (filtersMap != null && !filtersMap.isEmpty())
            queryParams.putAll(filtersMap);

        final Map<String, String> apiHeaderToken = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        ProductService.getInstance().loadFilteredProducts(context, apiHeaderToken, queryParams, new ResultCallback<SearchResultsResponse>() {
            @Override
            public void onSuccess(SearchResultsResponse result) {
                if (result == null || view == null)
                    return;

                // Stored in the search-results slot, separate from the paged records of the
                // listing methods.
                responseStore.setSearchResults(result);
                view.onSuccessSearchApiResponse(result, clearModelData);
            }

            @Override
            public void onError(List<ApiError> error) {
                if (error == null || error.isEmpty() || view == null)
                    return;

                view.onFailureSearchApiResponse(error.get(0).getMessage());
            }
        });
    }

    /**
     * Like searchProducts but without the projection and search keys; the tag name is sent as the
     * "tag" parameter.
     */
    public void searchByTag(String limit, String offset, String sortCol, String sortBy
            , boolean clearModelData, Map<String, String> filtersMap, String tagName) {
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("limit", limit);
        queryParams.put("offset", offset);
        queryParams.put("sortColumn", sortCol);
        queryParams.put("sortType", sortBy);
        String cartId = Preferences.getString(context, "CART_ID", "");
        queryParams.put("cartId", cartId);
        // Set before the filters are merged, so a "tag" entry in filtersMap would replace tagName.
        queryParams.put("tag", tagName);

        // selected filters are sent as extra query parameters
        if (filtersMap != null && !filtersMap.isEmpty())
            queryParams.putAll(filtersMap);

        final Map<String, String> apiHeaderToken = HeaderFactory.withToken(Preferences.getString(context, "ApiSession", ""));
        ProductService.getInstance().loadHomeProducts(context, apiHeaderToken, queryParams,
                new ResultCallback<FilteredResponse>() {
                    @Override
                    public void onSuccess(FilteredResponse result) {
                        if (result == null || view == null)
                            return;

                        // Tag results go to their own slot in the store, and clearModelData is
                        // passed back unchanged.
                        responseStore.setTagResults(result);
                        view.onSuccessSearchProductTagResponse(result, clearModelData);
                    }

                    @Override
                    public void onError(List<ApiError> error) {
                        if (error == null || error.isEmpty() || view == null)
                            return;

                        // Failures reuse the text-search failure callback, so the callback alone
                        // does not tell the view which kind of search failed.
                        view.onFailureSearchApiResponse(error.get(0).getMessage());

                    }
                });
    }
}
