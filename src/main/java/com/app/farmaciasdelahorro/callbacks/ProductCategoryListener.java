/*
 * Declares callbacks for one product category and for product listings: new releases, most sold,
 * buy again, recently viewed, last purchased, recommendation of the week, saving pharma and recent
 * purchases. Every listing success delivers a PagedRecords. Every failure, including the category
 * failure, delivers only a message.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.search.model.PagedRecords;
import com.app.farmaciasdelahorro.model.ProductCategory;

public interface ProductCategoryListener {

        /**
         * The category lookup is the only success here that delivers a ProductCategory.
         */
        void onSuccessCategoryIdResponse(ProductCategory productCategory);

        void onFailureCategoryIdResponse(String errorMessage);

        void onSuccessNewReleaseResponse(PagedRecords pagedRecordsResponse);

        void onFailureNewReleaseResponse(String errorMessage);

        void onSuccessMostSoldResponse(PagedRecords pagedRecordsResponse);

        void onFailureMostSoldResponse(String errorMessage);

        void onSuccessBuyAgainResponse(PagedRecords pagedRecordsResponse);

        void onFailureBuyAgainResponse(String errorMessage);

        void onSuccessRecentlyViewedResponse(PagedRecords pagedRecordsResponse);

        void onFailureRecentlyViewedResponse(String errorMessage);

        void onSuccessLastPurchasedResponse(PagedRecords pagedRecordsResponse);

        void onSuccessRecommendationOfWeekResponse(PagedRecords pagedRecordsResponse);

        void onFailureRecommendationOfWeekResponse(String errorMessage);

        void onSuccessSavingPharmaResponse(PagedRecords pagedRecordsResponse);

        /**
         * SearchResultListener declares a method with this same signature.
         */
        void onFailureRecentPurchasesResponse(String errorMessage);

}
