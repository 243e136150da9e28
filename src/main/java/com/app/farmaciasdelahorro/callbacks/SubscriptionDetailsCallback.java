/*
 * Receives one Subscription on success, or a failure message.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.subscription.model.Subscription;

public interface SubscriptionDetailsCallback {
    void onSuccessSubscriptionDetailsResponse(Subscription response);
    void onFailureSubscriptionDetailsResponse(String message);
}
