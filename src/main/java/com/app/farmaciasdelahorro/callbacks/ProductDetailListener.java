/*
 * Declares callbacks for product details, similar and recommended products, lookup by SKU, and
 * subscription previews. The similar and recommended successes deliver PagedRecords.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.search.model.PagedRecords;
import app.subscription.model.Subscription;

public interface ProductDetailListener {

        void onProductSuccess();

        /**
         * Add-details success receives the product id as a string.
         */
        void onAddProductDetailsSuccess(String productId);

        void onFailureProductResponse(String errorMessage);

        void onSuccessSimilarProductResponse(PagedRecords pagedRecordsResponse);

        void onSuccessRecommendedProductsResponse(PagedRecords pagedRecordsResponse);

        void onFailureRecommendedProductsResponse(String errorMessage);

        void onProductError(String message);

        void onProductDetailBySkuError(String errorMessage);

        /**
         * The preview pair has the same signatures as in SubscriptionListener, so one
         * implementation serves both.
         */
        void onSubscriptionPreviewSuccess(Subscription subscription);

        void onSubscriptionPreviewError(String errorMessage);
}
