/*
 * Declares callbacks for creating, previewing, cancelling and updating a subscription, plus
 * initialize, stored-card and OpenPay card successes.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.subscription.model.Subscription;

public interface SubscriptionListener {
    void onFailureCreateSubscriptionResponse(String message);

    void onSuccessCreateSubscriptionResponse(Subscription newSubscription);

    void onSubscriptionPreviewSuccess(Subscription subscription);

    void onSubscriptionPreviewError(String errorMessage);

    void onFailureCancelSubscriptionResponse(String s);

    /**
     * Cancel success delivers a string rather than a Subscription.
     */
    void onSuccessCancelSubscriptionResponse(String s);

    void onFailureUpdateSubscriptionResponse(String errorMessage);

    void onSuccessUpdateSubscriptionResponse(Subscription subscription);

    // Payment Callback Methods
    void onSuccessInitializeResponse();

    /**
     * PaymentListener and ProductListListener declare this same no-argument method.
     */
    void onSuccessAdyenStoredCardsResponse();

    void onFetchOpenPayCardSuccess();

}
