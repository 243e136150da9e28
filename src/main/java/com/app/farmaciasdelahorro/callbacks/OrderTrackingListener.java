/*
 * Declares callbacks that deliver a LoyaltyUserInfo when fetching and a LoyaltyCardInfo when
 * updating, each with a message-only failure.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.loyalty.model.LoyaltyCardInfo;
import app.loyalty.model.LoyaltyUserInfo;

public interface OrderTrackingListener {
    void onItemFetched(LoyaltyUserInfo loyaltyUserInfo);

    void onFailureFetch(String failureMessage);

    void onItemUpdated(LoyaltyCardInfo loyaltyCardInfo);

    void onFailureUpdate(String failureMessage);
}
