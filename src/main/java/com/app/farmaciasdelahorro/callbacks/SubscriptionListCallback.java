/*
 * Reports two separate requests, each with success and failure: a subscription list, and paged
 * recommendation records for subscriptions.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.search.model.PagedRecords;
import app.subscription.model.SubscriptionListResponse;

public interface SubscriptionListCallback {
    void onSuccessSubscriptionListResponse(SubscriptionListResponse response);
    void onFailureSubscriptionListResponse(String message);
    void onSuccessRecommendationOfSubscriptionResponse(PagedRecords response);
    void onFailureRecommendationOfSubscriptionResponse(String message);
}
