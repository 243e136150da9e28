/*
 * Declares callbacks for search: general results, product tags, multiple SKUs, recommendations and
 * recent purchases, plus cart-address and address-fetch results. The address methods share
 * signatures with AddressListener and CartItemViewListener.
 */
package com.app.farmaciasdelahorro.callbacks;

import adyen.address.model.UserAddress;
import app.search.model.FilteredResponse;
import app.search.model.PagedRecords;
import app.search.model.SearchResultsResponse;

/**
 * Listener interface for search-related callbacks.
 */
public interface SearchResultListener {

    void onFailureSearchApiResponse(String errorMessage);

    /**
     * The boolean passed with the results is named isProductModel.
     */
    void onSuccessSearchApiResponse(SearchResultsResponse searchResultsResponse, boolean isProductModel);

    /**
     * Tag results come as a FilteredResponse together with an isSuggestion flag.
     */
    void onSuccessSearchProductTagResponse(FilteredResponse filteredResponse, boolean isSuggestion);


    void onSuccessMultipleSkuSearchApiResponse(PagedRecords pagedRecordsResponse);

    void onFailureMultipleSkuSearchApiResponse(String errorMessage);

    void onSuccessRecommendationResponse(PagedRecords pagedRecordsResponse);

    void onFailureRecommendationResponse(String errorMessage);

    void onSuccessRecentPurchasesResponse(PagedRecords pagedRecordsResponse);

    void onFailureRecentPurchasesResponse(String errorMessage);

    /**
     * This is identical to AddressListener's method, so one body serves a class implementing both.
     */
    void onUpdateCartAddressSuccess(UserAddress userAddress);

    void onAddressesFetchSuccess();

    void onAddressesFetchFailure(String errorMessage);

    void onEmptyAddressResponse();
}
