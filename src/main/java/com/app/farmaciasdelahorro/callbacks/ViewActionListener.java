/*
 * Declares callbacks for loyalty user data. Loading delivers a LoyaltyUserData. Fetch, update,
 * change and delete failures each deliver a message.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.loyalty.model.LoyaltyUserData;

public interface ViewActionListener {
    void onItemLoaded(LoyaltyUserData loyaltyUserData);

    void onFailureFetch(String failureMessage);

    void onFailureUpdate(String failureMessage);

    void onFailureChange(String failureMessage);

    void onFailureDelete(String failureMessage);

    /**
     * Empty results are reported through this separate callback, which carries no data.
     */
    void onEmptyResult();
}
